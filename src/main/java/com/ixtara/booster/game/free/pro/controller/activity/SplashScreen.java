/*
 * Splash screen that shows a language-specific text image and plays splash_text_anim on it. When
 * the animation ends, it opens MainActivity and finishes itself.
 */
package com.ixtara.booster.game.free.pro.controller.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixtara.booster.game.free.pro.R;

import java.util.Locale;

public class SplashScreen extends BaseActivity {

    private ImageView splashText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);

        splashText = (ImageView) findViewById(R.id.image_splash_text);

        // Only a device language of ja gets the Japanese image; every other language falls back to
        // the English one.
        if((Locale.getDefault().getLanguage()).equals("ja")) {
            splashText.setImageDrawable(getResources().getDrawable(R.drawable.text_jp_splash));
        } else {
            splashText.setImageDrawable(getResources().getDrawable(R.drawable.text_en_splash));
        }

        Animation textAnim = AnimationUtils.loadAnimation(this, R.anim.splash_text_anim);    // get the animation
        // Only the end callback acts; start and repeat are left empty.
        textAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                Intent intent = new Intent(SplashScreen.this, MainActivity.class);    // intent to Main Activity
                startActivity(intent);
                // finish() removes the splash from the back stack, so pressing back in
                // MainActivity does not return here.
                finish();
            }
        });

        // run animation
        splashText.startAnimation(textAnim);
    }
}
