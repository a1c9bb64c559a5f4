package com.gd5184.exam.activity;

import java.util.Timer;
import java.util.TimerTask;

class ResetFlagTask extends TimerTask {
	final BaseActivity target;
	final Timer timer;
	ResetFlagTask(BaseActivity target, Timer timer){
		this.target = target;
		this.timer = timer;
	}
	@Override
	public void run() {
		// Runs on the Timer's thread, not the main thread.
		target.exitPending = false;
		// Its one task done, the timer is cancelled so that its thread ends.
		timer.cancel();
	}
}
