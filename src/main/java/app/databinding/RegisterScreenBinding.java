package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the registration screen's views. getRoot() returns the LinearLayout root.
 */
public final class RegisterScreenBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivBack;
    public final Button btnNext;
    public final ImageView ivAvatar;
    public final ImageView ivHeader;
    public final Button btnSubmit;
    public final Button btnCancel;
    public final Button btnPrev;
    public final Button btnSkip;
    public final EditText etName;
    public final EditText etEmail;
    public final EditText etPhone;
    public final EditText etAddress;
    public final EditText etCity;
    public final EditText etPostal;
    public final EditText etNote;
    public final EditText etReferral;
    public final EditText etCode;
    public final RadioGroup genderGroup;
    public final TextView tvTitle;
    public final TextView tvFooter;

    /**
     * Parameters are positional and many share a type. Swapping two of the nine EditText
     * arguments, or two Button or LinearLayout arguments, still compiles but binds the wrong view.
     * Keep the order in step with every caller.
     */
    public RegisterScreenBinding(LinearLayout rootView, ImageView ivBack, Button btnNext, RadioButton spareRadio1,
            ImageView ivAvatar, ImageView ivHeader, Button btnSubmit, Button btnCancel,
            Button btnPrev, Button btnSkip, RadioButton spareRadio2,
            EditText etName, EditText etEmail, EditText etPhone, EditText etAddress, EditText etCity,
            EditText etPostal, EditText etNote, EditText etReferral, EditText etCode,
            LinearLayout spareLayout1, ImageView spareImageView, RadioGroup genderGroup,
            TextView tvTitle, LinearLayout spareLayout2, LinearLayout spareLayout3,
            LinearLayout spareLayout4, TextView spareTextView1, TextView spareTextView2, TextView tvFooter) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.btnNext = btnNext;
        this.ivAvatar = ivAvatar;
        this.ivHeader = ivHeader;
        this.btnSubmit = btnSubmit;
        this.btnCancel = btnCancel;
        this.btnPrev = btnPrev;
        this.btnSkip = btnSkip;
        this.etName = etName;
        this.etEmail = etEmail;
        this.etPhone = etPhone;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etPostal = etPostal;
        this.etNote = etNote;
        this.etReferral = etReferral;
        this.etCode = etCode;
        this.genderGroup = genderGroup;
        this.tvTitle = tvTitle;
        this.tvFooter = tvFooter;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
