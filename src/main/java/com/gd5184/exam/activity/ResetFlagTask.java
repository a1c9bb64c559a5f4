package com.gd5184.exam.activity;

import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final BaseActivity target;
	ResetFlagTask(BaseActivity target){
		this.target = target;
	}
	@Override
	public void run() {
		// Runs on the Timer's thread, not the main thread.
		target.exitPending = false;
	}
}
