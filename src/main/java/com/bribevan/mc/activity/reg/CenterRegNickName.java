/*
 * Collects an optional nickname as one step of the multi-screen registration flow. The submit
 * button checks the length and then Utils.checkNickname, stores the name under "username" in the
 * shared MyApp.regParamMap, adds this activity to MyApp.cacheStepList and opens CenterRegImg. The
 * ignore button stores an empty name and opens the same next screen.
 */
package com.bribevan.mc.activity.reg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.bribevan.mc.activity.BaseActivity;
import com.bribevan.mc.activity.R;
import com.bribevan.mc.application.MyApp;
import com.bribevan.mc.utils.Utils;

public class CenterRegNickName extends BaseActivity {
	private Button submitButton;
	private EditText et_NickName;
	private Button ignoreButton;
	private ImageView ib_ReturnButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_reg_nickname);
		init();
	}

	private void init() {
		et_NickName = (EditText) this.findViewById(R.id.et_reg_input_nickname);
		ib_ReturnButton = (ImageView) this.findViewById(R.id.ib_center_reg_nickname_returnBtn);
		ib_ReturnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				CenterRegNickName.this.finish();
			}
		});
		ignoreButton = (Button) this.findViewById(R.id.btn_reg_nickname_ignore);
		ignoreButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// The activity is kept open and added to cacheStepList, so the success screen can
				// later finish every collected step at once.
				MyApp.cacheStepList.add(CenterRegNickName.this);
				MyApp.regParamMap.put("username", "");
				startActivity(new Intent(CenterRegNickName.this,CenterRegImg.class));
				overridePendingTransition(R.anim.tran_next_in,R.anim.tran_next_out);
			}
		});
		submitButton = (Button) this.findViewById(R.id.btn_reg_nickname_submit);
		submitButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String username = et_NickName.getText().toString();
				// Accepts 4 to 31 characters. A 3-character name fails length > 3 and a
				// 32-character name fails length < 32, so both get the length dialog below instead
				// of the character check.
				if (username.length() > 3 && username.length() < 32) {
					if (Utils.checkNickname(username)) {
						MyApp.cacheStepList.add(CenterRegNickName.this);
						MyApp.regParamMap.put("username", username);
						startActivity(new Intent(CenterRegNickName.this,CenterRegImg.class));
						overridePendingTransition(R.anim.tran_next_in,R.anim.tran_next_out);
					} else {
						showCustomDialog(CenterRegNickName.this,
						"请输入4-32位字符，\n仅支持中英文、数字");
					}
				} else {
					showCustomDialog(CenterRegNickName.this,
					"请输入4-32位字符作为昵称！");

				}
			}
		});
	}
}
