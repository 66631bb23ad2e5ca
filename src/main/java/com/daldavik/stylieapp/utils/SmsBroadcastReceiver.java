package com.daldavik.stylieapp.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS retriever's broadcast and hands the verification code of the message on to the
 * listener, or tells it that the wait timed out.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * The verification code is the first run of six digits in the message.
     */
    public static final Pattern CODE_PATTERN = Pattern.compile("\\d{6}");

    public Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()))
            return;
        Bundle extras = intent.getExtras();
        if (extras == null || listener == null)
            return;
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        if (status == null)
            return;
        switch (status.getStatusCode()) {
            case CommonStatusCodes.SUCCESS:
                String message = extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE);
                if (message == null)
                    return;
                Matcher matcher = CODE_PATTERN.matcher(message);
                if (matcher.find())
                    listener.onCodeReceived(matcher.group());
                break;
            case CommonStatusCodes.TIMEOUT:
                listener.onTimeout();
                break;
        }
    }

    /**
     * Both callbacks do nothing unless the listener overrides them.
     */
    public interface Listener {

        default void onCodeReceived(String code) {
        }

        default void onTimeout() {
        }
    }
}
