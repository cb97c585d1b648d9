/*
 * Builds property animators for views without starting them. Values go into a PropertyValuesHolder
 * for alpha or rotation, which animateProperties turns into an ObjectAnimator on the target view;
 * an interpolator can be set on it, and playTogether groups finished animators in one AnimatorSet.
 * Callers set durations and start the result, as the boost screen does with its fade and spin
 * stages.
 */
package com.ixtara.booster.game.free.pro.controller.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.view.animation.Interpolator;

public class AnimationHelper {

  public static Animator fadeTo(View view, float... values) {
    PropertyValuesHolder alphaValuesHolder = alphaHolder(values);
    return animateProperties(view, alphaValuesHolder);
  }

  public static Animator fadeIn(View view) {
    return fadeTo(view, 0, 1);
  }

  public static Animator animateProperties(View target, PropertyValuesHolder ... propertyValues) {
    return ObjectAnimator.ofPropertyValuesHolder(target, propertyValues);
  }

  public static Animator playTogether(Animator... animators) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(animators);
    return animatorSet;
  }

  public static Animator animateWithInterpolator(View view, Interpolator interpolator,
      PropertyValuesHolder ... propertyValuesHolder) {
    Animator animator = animateProperties(view, propertyValuesHolder);
    animator.setInterpolator(interpolator);
    return animator;
  }

  public static PropertyValuesHolder alphaHolder(float... values) {
    // ObjectAnimator resolves "alpha" to the view's setAlpha, so values run from 0 (transparent)
    // to 1 (opaque).
    return PropertyValuesHolder.ofFloat("alpha", values);
  }

  public static PropertyValuesHolder rotationHolder(float... values) {
    return PropertyValuesHolder.ofFloat("rotation", values);
  }
}
