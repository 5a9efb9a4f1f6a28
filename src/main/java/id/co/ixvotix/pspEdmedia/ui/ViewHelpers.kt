package id.co.ixvotix.pspEdmedia.ui

import android.content.Context
import android.content.Intent

/** Brings back the [cls] screen beneath the caller, if there is one, instead of stacking another. */
fun openActivity(context: Context, cls: Class<*>) = context.startActivity(
    Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
)
