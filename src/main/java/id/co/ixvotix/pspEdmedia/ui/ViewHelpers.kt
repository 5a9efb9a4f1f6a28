package id.co.ixvotix.pspEdmedia.ui

import android.content.Context
import android.view.View
import app.ui.logout.CoroutineUtils

// Top-level names the notification screens import; they hand on to CoroutineUtils.

fun setVisible(view: View?, visible: Boolean) = CoroutineUtils.setVisible(view, visible)

fun openActivity(context: Context, cls: Class<*>) = CoroutineUtils.startActivity(context, cls)
