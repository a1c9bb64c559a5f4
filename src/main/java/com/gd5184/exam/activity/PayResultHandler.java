/*
 * Handles payment outcomes. On what 1 it parses the result string, shows a toast for the status,
 * and reports the payment record to the server, with the reply going to payHandler. It then keeps
 * both status values in the adapter's labelA and labelB for the later order log.
 */
package com.gd5184.exam.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.Date;

import com.gd5184.exam.application.ApiClient;
import com.gd5184.exam.codec.PayResultParser;

class PayResultHandler extends Handler {
	final ExaminationInfoActivity.ExamInfoAdapter parent;

	PayResultHandler(ExaminationInfoActivity.ExamInfoAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			PayResultParser payResult = new PayResultParser((String) msg.obj);
			payResult.parse();
			String payStatus = payResult.getResultStatus();
			// Paid flag sent to the server; it stays "0" unless the status is "9000".
			String payStatusA = "0";
			// "9000": paid, "8000": result still being confirmed
			if (TextUtils.equals(payStatus, "9000")) {
				Toast.makeText(
						parent.context,
						"支付成功，数据可能没实时同步，如显示未支付请稍后刷新数据！",
						Toast.LENGTH_SHORT).show();
				payStatusA = "1";
			} else if (TextUtils.equals(payStatus, "8000")) {
				Toast.makeText(parent.context, "支付结果确认中", Toast.LENGTH_SHORT)
						.show();
			} else {
				Toast.makeText(parent.context, "支付失败", Toast.LENGTH_SHORT)
						.show();
			}
			// Needs orderInfo, which OrderPayClickListener sets before paying. The substring
			// keeps the first 10 of the 13 millisecond digits, giving whole seconds: 1234567890123
			// becomes "1234567890".
			ApiClient.fetchPaymentRecords(parent.activity.userSession.getToken(),
					parent.activity.orderInfo.getOid() + "",
					parent.activity.userSession.getUserId(),
					parent.activity.orderInfo.getXdtime(), String
							.valueOf(new Date().getTime()).substring(0, 10),
					payStatusA, payStatus, parent.payHandler);
			// Both values are kept on the adapter so PayRecordHandler can resend them in the order
			// log.
			parent.labelA = payStatusA;
			parent.labelB = payStatus;
			break;
		}
		// What 2 only shows the check result carried in obj.
		case 2: {
			Toast.makeText(parent.context, "检查结果为：" + msg.obj,
					Toast.LENGTH_SHORT).show();
			break;
		}
		// Other what codes are ignored.
		default:
			break;
		}
	}
}
