/*
 * Shared base for the app's screens. Each one runs full-screen without a title bar, stays in
 * portrait, closes itself on Back, and reports pause and resume to MobclickAgent. A single static
 * list, shared by every subclass, holds the activities registered through addActivity. That list
 * can be searched or finished by class name, or finished all at once. exitApp exits in two steps:
 * the first call sets a flag and shows a toast, and a second call while the flag is still set
 * finishes every tracked activity and ends the process.
 */
package com.gd5184.exam.activity;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class BaseActivity extends FragmentActivity {
    /**
     * Static, so all screens share one registry; it stays null until the first addActivity, and
     * finishAllActivities sets it back to null.
     */
    public static List<Activity> activityStack = null;
    Boolean exitPending = false;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, so subclasses must call
        // super.onCreate before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes only this screen and consumes the event; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new ArrayList();
        }
        activityStack.add(activity);
    }

    /**
     * Matches on getLocalClassName, the class name relative to the app package, so the argument
     * must be in that form; returns false when nothing has been registered.
     */
    public boolean hasActivity(String className) {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i).getLocalClassName().equals(className)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void finishAllActivities() {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                activityStack.get(i).finish();
            }
            activityStack.clear();
            activityStack = null;
        }
    }

    /**
     * Finishes and removes every match, not just the first; i-- keeps the index on the element
     * that moved into the removed slot.
     */
    public void finishActivity(String className) {
        if (activityStack != null) {
            for (int i = 0; i < activityStack.size(); i++) {
                if (activityStack.get(i).getLocalClassName().equals(className)) {
                    activityStack.get(i).finish();
                    activityStack.remove(i);
                    i--;
                }
            }
        }
    }

    // The first call only shows a hint; a second call within two seconds exits the app
    public void exitApp() {
        // While the flag is set, this call finishes the tracked activities and this one, notifies
        // MobclickAgent, and then System.exit(0) ends the process.
        if (this.exitPending) {
            if (activityStack != null) {
                for (int i = 0; i < activityStack.size(); i++) {
                    activityStack.get(i).finish();
                }
                // Unlike finishAllActivities, this clears the list but leaves it non-null.
                activityStack.clear();
            }
            finish();
            MobclickAgent.onKillProcess(this);
            System.exit(0);
            return;
        }
        this.exitPending = true;
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
        Timer timer = new Timer();
        // The reset task runs 2000 ms later, which sets the window for the second press.
        timer.schedule(new ResetFlagTask(this, timer), 2000L);
    }

    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
