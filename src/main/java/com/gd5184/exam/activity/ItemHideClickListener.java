/*
 * Click handler that collapses one examination row. It sets that row's button, text and down
 * layouts to GONE through the adapter.
 */
package com.gd5184.exam.activity;

import android.view.View;

class ItemHideClickListener implements View.OnClickListener {
	/**
	 * Holder of the row whose layouts are hidden, captured when the listener is built.
	 */
	private final ExaminationInfoActivity.ExamInfoAdapter.ExamInfoViewHolder item;
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	ItemHideClickListener(ExaminationInfoActivity.ExamInfoAdapter parent,
			ExaminationInfoActivity.ExamInfoAdapter.ExamInfoViewHolder item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// This undoes ItemShowClickListener.
		parent.setLayoutVisibility(View.GONE, item.buttonLayout, item.textLayout,
				item.downLayout);
	}

}
