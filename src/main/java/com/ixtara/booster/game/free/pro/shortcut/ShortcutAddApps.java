package com.ixtara.booster.game.free.pro.shortcut;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ListView;

import com.ixtara.booster.game.free.pro.R;
import com.ixtara.booster.game.free.pro.controller.activity.BaseActivity;
import com.ixtara.booster.game.free.pro.controller.adapter.AppListAdapter;
import com.ixtara.booster.game.free.pro.data.model.AppInfo;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;

/**
 * Lists the launchable installed apps that are not games of the grid yet, in the order saved under
 * "main_sort" (0 recently updated, 1 name, 2 recently installed). Save puts the checked ones
 * before the add tile, the last entry of GameBoosterShortcut.appList.
 */
public class ShortcutAddApps extends BaseActivity {

	public ArrayList<AppInfo> installedApps;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shortcut_add_apps);
		int sortOrder = getSharedPreferences("my_shared_pref", MODE_PRIVATE).getInt("main_sort", 0);
		installedApps = loadApps(sortOrder);

		ListView appListView = (ListView) findViewById(R.id.app_list);
		appListView.setAdapter(new AppListAdapter(this, installedApps, sortOrder));

		findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int tileIndex = GameBoosterShortcut.appList.size() - 1;
				for (AppInfo app : installedApps) {
					if (app.checked) {
						app.checked = false;
						GameBoosterShortcut.appList.add(tileIndex++, app);
					}
				}
				// The grid saves its games when it resumes.
				GameBoosterShortcut.appAdapter.notifyDataSetChanged();
				finish();
			}
		});
	}

	/**
	 * Every key that GameBoosterShortcut.parseApps reads back is filled in.
	 */
	public ArrayList<AppInfo> loadApps(final int sortOrder) {
		PackageManager pm = getPackageManager();
		HashSet<String> listed = new HashSet<String>();
		listed.add(getPackageName());
		for (AppInfo game : GameBoosterShortcut.appList) {
			listed.add(game.packageName);
		}
		ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		for (ResolveInfo info : pm.queryIntentActivities(launcher, 0)) {
			String packageName = info.activityInfo.packageName;
			// add() is false for this app, the grid's games, and a package already listed.
			if (!listed.add(packageName)) {
				continue;
			}
			try {
				PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
				AppInfo app = new AppInfo(info.loadLabel(pm).toString(), info.loadIcon(pm));
				app.packageName = packageName;
				app.updated = packageInfo.lastUpdateTime;
				app.added = packageInfo.firstInstallTime;
				app.fileSize = Formatter.formatFileSize(this, new File(packageInfo.applicationInfo.sourceDir).length());
				app.installedDate = DateFormat.getDateInstance().format(new Date(packageInfo.firstInstallTime));
				apps.add(app);
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		Collections.sort(apps, new Comparator<AppInfo>() {
			@Override
			public int compare(AppInfo a, AppInfo b) {
				switch (sortOrder) {
					case 1:
						return a.appName.compareToIgnoreCase(b.appName);
					case 2:
						return b.added.compareTo(a.added);
					default:
						return b.updated.compareTo(a.updated);
				}
			}
		});
		return apps;
	}
}
