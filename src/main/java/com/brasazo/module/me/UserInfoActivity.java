/*
 * Shows the user's profile and lets each row be edited. onResume fetches the profile, stores it in
 * userInfo and fills every text view. The nickname and email rows open their own editor screens
 * carrying the current value. Gender and birthday are picked in place and sent straight to the
 * profile update API. A successful update reloads the profile, and so does returning from an
 * editor screen, so the displayed values follow what the server returns.
 */
package com.brasazo.module.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.core.helper.DateUtils;
import com.core.view.titlebar.MTitleBar;
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker;
import com.github.gzuliyujiang.wheelpicker.SexPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.SexEntity;
import com.brasazo.R;
import com.brasazo.base.LeActivity;
import com.brasazo.common.adapter.TitleBarAdapter;
import com.brasazo.common.entity.UserInfo;
import com.brasazo.net.base.ERequest;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends LeActivity {

    private MTitleBar titleBar;

    /**
     * Starts as an empty UserInfo so the row handlers can read it before the first fetch
     * completes; getUserInfo replaces it with the fetched copy.
     */
    private UserInfo userInfo = new UserInfo();

    private ImageView ivHead;
    private TextView tvNickName;
    private TextView tvPhone;
    private TextView tvEmail;
    private TextView tvArea;
    private TextView tvSex;
    private TextView tvBirth;
    private LinearLayout llHead;
    private LinearLayout llNickName;
    private LinearLayout llEmail;
    private LinearLayout llSex;
    private LinearLayout llBirth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        init();
    }

    @Override
    public void initView() throws Exception {
        titleBar = findViewById(R.id.titleBar);
        TitleBarAdapter titleBarAdapter = new TitleBarAdapter.Builder(getContext())
                .setTitle("个人信息")
                .build();
        titleBar.load(titleBarAdapter);


        ivHead = findViewById(R.id.ivHead);
        tvNickName = findViewById(R.id.tvNickName);
        tvPhone = findViewById(R.id.tvPhone);
        tvEmail = findViewById(R.id.tvEmail);
        tvArea = findViewById(R.id.tvArea);
        tvSex = findViewById(R.id.tvSex);
        tvBirth = findViewById(R.id.tvBirth);

        llHead = findViewById(R.id.llHead);
        llHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        llNickName = findViewById(R.id.llNickName);
        llNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current nickname travels as the "NICK_NAME" extra, which NickNameActivity
                // reads to pre-fill its field, so the key strings must match on both sides.
                getUtils().jump(NickNameActivity.class,"NICK_NAME",userInfo.getNickname());
            }
        });

        llEmail = findViewById(R.id.llEmail);
        llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern with the "EMAIL" key read by EmailActivity.
                getUtils().jump(EmailActivity.class,"EMAIL", userInfo.getEmail());
            }
        });

        llSex = findViewById(R.id.llSex);
        llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SexPicker picker = new SexPicker(getActivity());
                picker.setIncludeSecrecy(true);
                // The stored gender becomes the default only when present; otherwise the picker
                // keeps its own default.
                if(!TextUtils.isEmpty(userInfo.getGender())){
                    picker.setDefaultValue(userInfo.getGender());
                }
                picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public void onOptionPicked(int position, Object item) {
                        SexEntity sexEntity = (SexEntity)item;
                        // The label changes at once from the pick. The reload in the callback then
                        // overwrites it with formatGender output.
                        tvSex.setText(sexEntity.getName());

                        Map<String, Object> params = new HashMap<>();
                        // The entity's name string is sent, and that is the same form
                        // setDefaultValue later receives from userInfo.
                        params.put("gender",sexEntity.getName());
                        getApi().reviseUserInfo(params, new ERequest.RequestCallback() {
                            @Override
                            public void onResult() {
                                getUserInfo();
                            }
                        });
                    }
                });
                picker.show();
            }
        });

        llBirth = findViewById(R.id.llBirth);
        llBirth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BirthdayPicker picker = new BirthdayPicker(getActivity());
                // With no stored birthday the picker defaults to today, because
                // Calendar.getInstance starts at the current time.
                Calendar calendar = Calendar.getInstance();
                if(!TextUtils.isEmpty(userInfo.getBirthday())){
                    // Birthdays use the "yyyy-MM-dd" pattern, and the same pattern formats the
                    // picked date below, so parsing and formatting match.
                    Date birthDate = DateUtils.parseDate(userInfo.getBirthday(),"yyyy-MM-dd");
                    calendar.setTime(birthDate);
                }
                // Calendar months are zero-based and the picker's are one-based, hence +1 here and
                // -1 when writing back. For example, a stored "1990-03-15" gives MONTH 2, and the
                // picker shows 3.
                picker.setDefaultValue(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH)+1, calendar.get(Calendar.DAY_OF_MONTH));
                picker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public void onDatePicked(int year, int month, int day) {
                        // The same calendar is reused; only year, month and day are set, and the
                        // leftover time of day does not show in the "yyyy-MM-dd" text.
                        calendar.set(Calendar.YEAR,year);
                        calendar.set(Calendar.MONTH,month-1);
                        calendar.set(Calendar.DATE,day);

                        String date = DateUtils.formatDate(calendar.getTime(),"yyyy-MM-dd");
                        // The label shows the new date immediately; getUserInfo in the callback
                        // replaces it with formatBirth output.
                        tvBirth.setText(date);

                        Map<String, Object> params = new HashMap<>();
                        params.put("birthday",date);
                        getApi().reviseUserInfo(params, new ERequest.RequestCallback() {
                            @Override
                            public void onResult() {
                                getUserInfo();
                            }
                        });

                    }
                });
                picker.show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the rows after returning from NickNameActivity or
        // EmailActivity. Those screens save the change themselves and just finish.
        getUserInfo();
    }

    /**
     * On result, userInfo is replaced before the views are filled, so later row clicks see the
     * fresh values. Glide loads the avatar from getHeadPic into ivHead.
     */
    private void getUserInfo(){
        getApi().getUserInfo(new ERequest.DataCallback<UserInfo>() {
            @Override
            public void onResult(UserInfo data) {
                userInfo = data;
                Glide.with(getContext()).load(data.getHeadPic()).into(ivHead);
                tvNickName.setText(data.getNickname());
                // Phone, email, area, gender and birthday go through the entity's format helpers,
                // while the nickname is shown as is.
                tvPhone.setText(data.formatPhone());
                tvEmail.setText(data.formatEmail());
                tvArea.setText(data.formatArea());
                tvSex.setText(data.formatGender());
                tvBirth.setText(data.formatBirth());
            }
        });
    }

    @Override
    public void initData() throws Exception {

    }
}
