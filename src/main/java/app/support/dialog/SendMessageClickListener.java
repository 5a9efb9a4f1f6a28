/*
 * Click handler for the support dialog's send button. It reads the name, institute and message
 * fields, URL-encodes them with Uri.encode, storing the first two back on the dialog, looks up the
 * app label, and builds a WhatsApp chat link from the dialog's adminPhone, a prefilled message,
 * the app name and appVersion. The link is opened with an ACTION_VIEW intent, so whichever app
 * handles it shows the prefilled chat.
 */
package app.support.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;

import id.co.ixvotix.pspEdmedia.R;

public final class SendMessageClickListener implements View.OnClickListener {
    public final CsDialog dialog;

    @Override
    public final void onClick(View v) {
        CsDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        String name = ((EditText) (dialog.getView() == null ? null : dialog.getView().findViewById(R.id.ed_name_cs))).getText().toString();
        // Uri.encode escapes spaces and reserved characters, e.g. "a b" becomes "a%20b", so the
        // text can sit inside the query.
        String value = Uri.encode(name);
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        dialog.parentInfo = value;
        String institute = ((EditText) (dialog.getView() == null ? null : dialog.getView().findViewById(R.id.ed_institute_cs))).getText().toString();
        String value2 = Uri.encode(institute);
        Intrinsics.checkNotNullParameter(value2, "<set-?>");
        dialog.companyName = value2;
        String text = ((EditText) (dialog.getView() == null ? null : dialog.getView().findViewById(R.id.ed_message_cs))).getText().toString();
        String messageBody = Uri.encode(text);
        // appName stays null when there is no context or package manager, and string concatenation
        // then puts the text "null" into the message.
        String appName = null;
        Context context = dialog.getContext();
        PackageManager packageManager;
        if (!(context == null || (packageManager = context.getPackageManager()) == null)) {
            CharSequence applicationLabel = null;
            Context context1 = dialog.getContext();
            ApplicationInfo applicationInfo;
            if (!(context1 == null || (applicationInfo = context1.getApplicationInfo()) == null)) {
                applicationLabel = applicationInfo.loadLabel(packageManager);
            }
            // Only spaces are escaped in the app label, unlike the fields, which go through
            // Uri.encode.
            appName = String.valueOf(applicationLabel).replace(" ", "%20");
        }


        // The fixed text is already percent-encoded, %20 for spaces and %0A for line breaks, and
        // the variable parts were encoded above, so the whole string parses as one URI.
        String url = "https://wa.me/" + dialog.adminPhone + "?text=Halo,%20saya%20" + dialog.parentInfo + "%20dari%20" + dialog.companyName + "%20menemui%20kendala%20sebagai%20berikut:%0A%0A" + messageBody;
        String whatsappUrl = url + "%0A%0ADikirim%20dari%20aplikasi:%0A" + appName + "%0Aversi%20" + dialog.appVersion;
        Log.d("Message", whatsappUrl);

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(whatsappUrl));
        // startActivity throws ActivityNotFoundException if no app can open the link; the dialog
        // is not dismissed here and stays open after sending.
        dialog.startActivity(browserIntent);


    }

    public SendMessageClickListener(CsDialog dialog) {
        this.dialog = dialog;
    }
}
