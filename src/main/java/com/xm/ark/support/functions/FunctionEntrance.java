package com.xm.ark.support.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import unnamed.ApiUrls;

/**
 * The SDK's entries to its own pages: the privacy policy and the user agreement.
 */
public class FunctionEntrance {
    public static void launchPolicyPage(Context context) {
        open(context, ApiUrls.policyUrl);
    }

    public static void launchAgreementPage(Context context) {
        open(context, ApiUrls.agreementUrl);
    }

    private static void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
