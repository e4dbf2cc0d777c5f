/*
 * Tests the personal info screen against the server. Nickname and email are edited on their own
 * screens, gender is picked from a list dialog and birthday from a date picker. Each change must
 * be saved on the member and shown on the profile, and the second test covers refused input.
 */
package com.brasazo.module.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.brasazo.JobTest;
import com.brasazo.R;
import com.brasazo.server.StandInServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Personal info: nickname and email on their own screens, gender and birthday through the pickers;
 * each change is saved on the server and shown on the profile.
 */
public class UserInfoTest extends JobTest {

    @Test
    public void changesAreSavedAndShownOnReturn() throws Exception {
        StandInServer.Member m = newMember("13900090011");
        // Keeping the controller allows the pause and resume below, after which the screen must
        // show the values the editors saved.
        ActivityController<UserInfoActivity> screen = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = screen.get();
        waitFor(() -> text(info, R.id.tvNickName).equals(m.nickname));

        click(info, R.id.llNickName);
        NickNameActivity nick = waitStarted(NickNameActivity.class);
        assertEquals(m.nickname, text(nick, R.id.etView));
        type(nick, R.id.etView, "小乐");
        click(nick, R.id.btnOk);
        waitFor(nick::isFinishing);
        assertEquals("小乐", m.nickname);

        click(info, R.id.llEmail);
        EmailActivity email = waitStarted(EmailActivity.class);
        type(email, R.id.etView, "le@example.com");
        click(email, R.id.btnOk);
        waitFor(email::isFinishing);
        assertEquals("le@example.com", m.email);
        screen.pause().resume();
        waitFor(() -> text(info, R.id.tvNickName).equals("小乐") && text(info, R.id.tvEmail).equals("le@example.com"));

        click(info, R.id.llSex);
        // Item 1 of the gender list is the one saved and shown as 女.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        waitFor(() -> "女".equals(m.gender) && text(info, R.id.tvSex).equals("女"));

        click(info, R.id.llBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so month 4 is May and the date saved is 1995-05-20.
        picker.updateDate(1995, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "1995-05-20".equals(m.birthday) && text(info, R.id.tvBirth).equals("1995-05-20"));
    }

    @Test
    public void blankNicknameAndBadEmailAreRefused() throws Exception {
        StandInServer.Member m = newMember("13900090012");
        NickNameActivity nick = start(NickNameActivity.class);
        click(nick, R.id.btnOk);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        EmailActivity email = start(EmailActivity.class);
        click(email, R.id.btnOk);
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast());
        // A non-blank address of the form le@example passes the blank check but must get the
        // format toast.
        type(email, R.id.etView, "le@example");
        click(email, R.id.btnOk);
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());
        // Refused input keeps both screens open and leaves the member's email empty on the server.
        assertFalse(nick.isFinishing() || email.isFinishing());
        assertEquals("", m.email);
    }
}
