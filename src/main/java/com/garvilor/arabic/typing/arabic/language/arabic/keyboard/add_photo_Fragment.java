/*
 * Lets the user pick a gallery image, crop it to a fixed aspect ratio and save the cropped image's
 * URI as the keyboard theme. A tap on the camera button goes ahead only when
 * Constants.isKeyboardSelected is true; otherwise a CustomEnableDialog is added. Before Android 13
 * the storage write permission must also be granted. The result passes through onActivityResult
 * twice: the gallery reply launches the cropper, and the cropper's reply is stored under
 * SELECTED_THEME, reported in a toast and in the status text, and passed on through
 * MyApplication.onUpdateTheme. The native template and progress view are hidden at once when the
 * app is purchased, or else when the banner loader calls back.
 */
package com.garvilor.arabic.typing.arabic.language.arabic.keyboard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.ads.ExtensionKt;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.listener.ListnerForLottie;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.Constants;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.CustomEnableDialog;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.ExitCustomDialogClass;
import com.garvilor.arabic.typing.arabic.language.arabic.keyboard.utils.PreferenceUtils;
import com.google.android.ads.nativetemplates.TemplateView;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class add_photo_Fragment extends Fragment implements ListnerForLottie {

    /**
     * Request code for the gallery chooser, while the cropper's reply uses CropImage's own request
     * code.
     */
    private static final int SELECTED_IMAGE = 101;
    Fragment fragment = this;
    private static final int IMAGE_PICK = 1001;

    public Context context;
    TextView mStatusText;
    private int STORAGE_PERMISSION_CODE = 101;
    private ExitCustomDialogClass customDialogClass;
    public TemplateView templateView;
    public FrameLayout nativefb_conatiner;
    public FrameLayout banner_container;
    public ConstraintLayout cl_ad_progress;
    MyApplication globV;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_photo_, container, false);
        mStatusText = view.findViewById(R.id.idStatus);
        // These fields are set again on every onCreateView, so they always point at this
        // fragment's current view.
        templateView = view.findViewById(R.id.template_addphoto);
        cl_ad_progress = view.findViewById(R.id.cl_ad_progress);
        banner_container = view.findViewById(R.id.banner_container);
        nativefb_conatiner = view.findViewById(R.id.nativefb_conatiner);
        context = requireContext();
        // Kept so that a finished crop can call onUpdateTheme on the application object.
        globV = ((MyApplication) context.getApplicationContext());

        view.findViewById(R.id.camera_intent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isKeyboardSelected(context)) {
                    cameraImageClick();
                }
                else {
                    CustomEnableDialog customEnableDialog = new CustomEnableDialog();
                    FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    // The dialog goes on the back stack, so Back removes it.
                    // commitAllowingStateLoss lets the commit go through even after the activity's
                    // state has been saved, though the dialog is then not restored with that
                    // state.
                    transaction.addToBackStack(null);
                    transaction.add(customEnableDialog, CustomEnableDialog.TAG);
                    transaction.commitAllowingStateLoss();
                }
            }
        });

        if (Constants.IsPurchased) {
            templateView.setVisibility(View.GONE);
            cl_ad_progress.setVisibility(View.GONE);
        }else{
            ExtensionKt.loadBannerOnFrame(requireActivity(),
                    "banner",
                    "banner_switch",
                    banner_container, new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean result) {
                            templateView.setVisibility(View.GONE);
                            cl_ad_progress.setVisibility(View.GONE);
                            return null;
                        }
                    });
        }

        return view;
    }

    public void cameraImageClick() {
        try {
            // Below Android 13 (TIRAMISU) the storage write permission is checked first, and from
            // 13 on the gallery opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                int x = 0;
                // x becomes 1 only when the permission has not been granted.
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED){
                x=1;
                }
                if (x == 1 ) {
                    // Without the permission the gallery is not opened. The request goes through
                    // the host activity, so the user has to tap again once it is granted.
                    Toast.makeText(getContext(), getString(R.string.for_custom_thems), Toast.LENGTH_SHORT).show();
                    ActivityCompat.requestPermissions(getActivity(), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE }, STORAGE_PERMISSION_CODE);

                } else {
                    openGallery();
                }
            }
            else{
                openGallery();
            }
        }catch (Exception e){
            Log.d("TAG", "cameraImageClick: ");
        }
    }

    public void openGallery(){
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // The same flag is set before each outside launch, here for the gallery and again before
        // the cropper.
        ExtensionKt.setAppIsOutSide(requireContext(), true);
        startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), SELECTED_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Gallery reply: the picked image's URI is handed to the cropper.
        if (requestCode == SELECTED_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            try {
               Uri imageUri = data.getData();
                Log.e("TAG", "onActivityResult:" + imageUri);
                // The ratio is fixed at 250:180, about 1.39:1. At that ratio a 720 px wide crop is
                // 720*180/250 = 518 px high, above the 400 px minimum height. A 1440 px wide crop
                // is 1037 px high, within the 1100 px maximum.
                Intent cropIntent = CropImage.activity(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAutoZoomEnabled(false)
                        .setAspectRatio(250, 180)
                        .setMinCropResultSize(720, 400)
                        .setMaxCropResultSize(1440, 1100)
                        .setShowCropOverlay(true)
                        .setFixAspectRatio(true)
                        .getIntent(getContext());
                ExtensionKt.setAppIsOutSide(requireContext(), true);
                // The reply is matched below through the same request code.
                startActivityForResult(cropIntent, CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE);
            } catch (Exception e) {
            }
        }
        // The result code is not checked for the cropper reply, so a cancelled crop is told apart
        // only by the null checks below.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Cropping was cancelled or failed
            if (result == null || result.getUri() == null) {
                return;
            }
            Uri resultUri = result.getUri();
            Log.e("TAG", "onActivityResult:crop" + resultUri);
            // The cropped image's URI, in string form, becomes the stored theme value.
            PreferenceUtils.getInstance(getContext()).setValue(Constants.SELECTED_THEME, resultUri.toString());
            Toast.makeText(getContext(), getResources().getString(R.string.photo_updated_successfully), Toast.LENGTH_SHORT).show();
            mStatusText.setText(getResources().getString(R.string.photo_updated_successfully));
            // Called only after the new URI has been written to preferences.
            globV.onUpdateTheme();
            // After one second on the main looper the soft keyboard is toggled with
            // HIDE_IMPLICIT_ONLY as the hide flag. requireContext() is evaluated when the runnable
            // runs, not when it is posted.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    InputMethodManager imeManager = (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imeManager.toggleSoftInput(0, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }, 1000);
        }
    }

    @Override
    public void setCurrentPostionFragment() {

    }
}
