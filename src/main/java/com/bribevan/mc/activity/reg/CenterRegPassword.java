/*
 * Password step of the registration flow. The next button checks only the length of the entered
 * text and shows a dialog for anything too short or too long. Otherwise it stores the text under
 * "password" in MyApp.regParamMap, adds this activity to MyApp.cacheStepList and opens
 * CenterRegNickName with the forward transition.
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

public class CenterRegPassword extends BaseActivity {
	private ImageView ib_ReturnButton;
	private EditText et_Password;
	private Button nextStepButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_reg_password);
		init();
	}
	private void init() {

		et_Password = (EditText) this.findViewById(R.id.et_reg_input_password);
		ib_ReturnButton = (ImageView) this.findViewById(R.id.ib_center_reg_password_returnBtn);
		ib_ReturnButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				CenterRegPassword.this.finish();
			}
		});
		nextStepButton = (Button) this.findViewById(R.id.ib_reg_password_next_gray);
		nextStepButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				String password = et_Password.getText().toString();
				String msg;
				// Lengths 6 through 20 inclusive pass. A 5-character entry gets the too-simple
				// dialog and a 21-character entry gets the too-complex one, and neither advances.
				if (password.length() < 6) {
					msg = "您输入的密码太简单，\n不符合6到20位";
					showCustomDialog(CenterRegPassword.this, msg);
					
				} else if (password.length() > 20) {
					msg = "您输入的密码太复杂，\n不符合6到20位";
					showCustomDialog(CenterRegPassword.this, msg);
				} else {
					MyApp.cacheStepList.add(CenterRegPassword.this);
					MyApp.regParamMap.put("password", password);
					startActivity(new Intent(CenterRegPassword.this,CenterRegNickName.class));
					overridePendingTransition(R.anim.tran_next_in,R.anim.tran_next_out);
				}
			}
		});
	}

}
