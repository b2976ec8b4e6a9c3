/*
 * Shows the message center: onCreate binds the list view, and initData attaches a
 * MessagelistAdapter and hands it a list of messages built locally.
 */
package com.synerel.vf.android.usercenter.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.synerel.jr.finance.R;
import com.synerel.vf.android.common.activities.BaseActivity;
import com.synerel.vf.android.usercenter.personal.adapter.MessagelistAdapter;
import com.synerel.vf.android.usercenter.personal.model.MessageModel;

import java.util.ArrayList;

public class MessagCenterActivity extends BaseActivity {

	@Bind(R.id.message_listview)
	ListView msglistview;

	private MessagelistAdapter adapter;
	private ArrayList<MessageModel> messages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messag_center);
		ButterKnife.bind(this);
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
		setTitle("消息中心");
		setLeftButton(R.drawable.title_left_drawable, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back button calls finish directly, without the animated finish that the
				// feedback screen uses.
				finish();
			}
		});
		adapter = new MessagelistAdapter(this);
		msglistview.setAdapter(adapter);
		messages = new ArrayList<>();
		// One MessageModel with a fixed time and title is added twice, so the list given to the
		// adapter holds two references to the same instance.
		MessageModel model = new MessageModel();
		model.messgTime = "12-24";
		model.messgTitle = "买买买,想花就花,乐享商城送送送!";
		messages.add(model);
		messages.add(model);
		adapter.replaceMessages(messages);
	}

}
