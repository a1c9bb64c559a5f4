/*
 * Click handler that expands one examination row. It makes that row's button, text and down
 * layouts VISIBLE through the adapter's setLayoutVisibility.
 */
package com.gd5184.exam.activity;

import android.view.View;

class ItemShowClickListener implements View.OnClickListener {
	/**
	 * Captured at construction, so each click acts on the views of that one row.
	 */
	private final ExaminationInfoActivity.ExamInfoAdapter.ExamInfoViewHolder item;
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	ItemShowClickListener(ExaminationInfoActivity.ExamInfoAdapter parent,
			ExaminationInfoActivity.ExamInfoAdapter.ExamInfoViewHolder item) {
		this.parent = parent;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The same three layouts are passed as in ItemHideClickListener.
		parent.setLayoutVisibility(View.VISIBLE, item.buttonLayout, item.textLayout, item.downLayout);
	}

}
