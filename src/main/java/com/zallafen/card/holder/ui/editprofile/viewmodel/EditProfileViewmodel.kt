/*
 * Drives the edit-profile screen: it fills the avatar, name, email and mobile views from a profile
 * cached as JSON in preferences, decides which banner ad container to show, and routes button taps
 * through ViewClickHandler. Changing the photo is a chain: onEditProfile asks for storage and
 * camera permissions, showPictureChooser starts a gallery or camera activity with a request code,
 * and the hosting activity must forward results to onActivityResult. That method starts the
 * cropper and puts the compressed crop into updateDataModel.user_image and the avatar view.
 * setBinder must run first, since it sets the lateinit fields that every other method reads.
 */
package com.zallafen.card.holder.ui.editprofile.viewmodel

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.GsonBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.zallafen.card.holder.R
import com.zallafen.card.holder.apputils.Constant
import com.zallafen.card.holder.apputils.Debug
import com.zallafen.card.holder.apputils.Spinner
import com.zallafen.card.holder.apputils.SpinnerAdapter
import com.zallafen.card.holder.apputils.UriHelper
import com.zallafen.card.holder.apputils.Utils
import com.zallafen.card.holder.base.viewmodel.BaseViewModel
import com.zallafen.card.holder.databinding.ActivityEditProfileBinding
import com.zallafen.card.holder.interfaces.CallbackListener
import com.zallafen.card.holder.sqlite.DataBaseHelper
import com.zallafen.card.holder.ui.editprofile.datamodel.UpdateDataModel
import com.zallafen.card.holder.ui.fullcardpreview.view.FullCardPreviewActivity
import com.zallafen.card.holder.ui.profile.datamodel.ProfileData
import com.zallafen.card.holder.ui.profile.datamodel.ProfileDataModel

import java.io.File

class EditProfileViewmodel(application: Application) : BaseViewModel(application),
    CallbackListener {

    lateinit var binding: ActivityEditProfileBinding
    /**
     * Request codes for startActivityForResult; onActivityResult tells a gallery pick from a
     * camera capture only by comparing against these, so they must differ from each other and from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    val REQ_PICK_IMAGE = 4569
    val REQ_CAPTURE_IMAGE = 4470
    /**
     * Carries the camera output file from showPictureChooser to onActivityResult; a gallery result
     * replaces it, with null when no path can be resolved.
     */
    internal var imageFile: File? = null
    lateinit var mContext: Context
    lateinit var updateDataModel: UpdateDataModel
    lateinit var profileDataModel: ProfileDataModel
    /**
     * Filled by init from the preference JSON; onViewProfile later reads its userImage.
     */
    lateinit var editUserData: ProfileData.Data
    private lateinit var db: DataBaseHelper


    /**
     * Order matters: mContext comes from the binding root, and db and profileDataModel are created
     * before init reads them; calling another method before this throws
     * UninitializedPropertyAccessException on a lateinit field.
     */
    fun setBinder(editProfileBinding: ActivityEditProfileBinding) {
        binding = editProfileBinding
        mContext = binding.root.context
        binding.viewmodel = this
        updateDataModel = UpdateDataModel()
        binding.viewClickHandler = ViewClickHandler()
        binding.executePendingBindings()
        db = DataBaseHelper(mContext!!)
        profileDataModel = ProfileDataModel()
        init()
    }

    private fun init() {

        /*  Facebook and AdMob banner ad  */
        var status_enable_disable =
            Utils.getPref(mContext!!, Constant.STATUS_ENABLE_DISABLE, "")
        // With status "Enable", AD_GOOGLE shows llAdView, AD_FACEBOOK shows llAdViewFacebook, and
        // any other type hides both; any other status hides both.
        if (status_enable_disable.equals("Enable")) {
            when (Utils.getPref(mContext!!, Constant.AD_TYPE_FB_GOOGLE, "")) {
                Constant.AD_GOOGLE -> {
                    Utils.loadGoogleBannerAd(binding.llAdView, mContext!!)
                    binding.llAdViewFacebook.setVisibility(View.GONE)
                    binding.llAdView.setVisibility(View.VISIBLE)
                }
                Constant.AD_FACEBOOK -> {
                    status_enable_disable =
                        Utils.getPref(mContext!!, Constant.STATUS_ENABLE_DISABLE, "")
                    if (status_enable_disable.equals("Enable")) {
                        binding.llAdView.setVisibility(View.GONE)
                        Utils.loadFacebookBannerAd(mContext!!, binding.llAdViewFacebook)
                        binding.llAdViewFacebook.setVisibility(View.VISIBLE)
                    } else {
                        binding.llAdView.setVisibility(View.GONE)
                        binding.llAdViewFacebook.setVisibility(View.GONE)
                    }
                }
                else -> {
                    binding.llAdView.setVisibility(View.GONE)
                    binding.llAdViewFacebook.setVisibility(View.GONE)
                }
            }

        } else {
            binding.llAdView.setVisibility(View.GONE)
            binding.llAdViewFacebook.setVisibility(View.GONE)
        }
        // Runs after the ad branch and overrides it: a true SyncPurchase preference hides both
        // containers whatever the ad settings are.
        if (Utils.getPref(mContext!!, "SyncPurchase", false)) {
            binding.llAdView.setVisibility(View.GONE)
            binding.llAdViewFacebook.setVisibility(View.GONE)
        }



        val gson = GsonBuilder().create()
        // The profile comes from JSON cached in preferences; if that preference is empty, an
        // empty profile stands in.
        editUserData = gson.fromJson(
            Utils.getPref(mContext, Constant.PROFILE_DATA, ""),
            ProfileData.Data::class.java
        ) ?: ProfileData.Data()

        // The default avatar shows while loading, when the model is null and when loading fails;
        // the loaded image is cropped to a circle.
        Glide.with(mContext!!)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            )

            .load(getImageUrl(editUserData.userImage)).apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_user_default)
                    .fallback(R.drawable.ic_user_default)
                    .error(R.drawable.ic_user_default)
                    .circleCrop()
            ).into(binding.imgProfile)

        // A missing or empty name shows the anonymous string; either way the cursor is moved to
        // the end of the text.
        if (editUserData.name == null || editUserData.name!!.isEmpty()) {
            binding.edtUserName.setText(mContext!!.getString(R.string.anonymous))
            binding.edtUserName.setSelection(binding.edtUserName.length())
        } else {
            binding.edtUserName.setText(editUserData.name)
            binding.edtUserName.setSelection(binding.edtUserName.length())
        }


        // Email and mobile are set only when present, so empty values leave the fields as the
        // layout defines them.
        if (editUserData.emailId == null || editUserData.emailId!!.isEmpty()) {
        } else {
            binding.edtmail.setText(editUserData.emailId)
            binding.edtmail.setSelection(binding.edtmail.length())
        }
        if (editUserData.mobile == null || editUserData.mobile!!.isEmpty()) {
        } else {
            binding.edtmno.setText(editUserData.mobile)
            binding.edtmno.setSelection(binding.edtmno.length())
        }

    }

    /**
     * These callbacks are empty, so responses from the internet dialog opened with this listener
     * trigger nothing here.
     */
    override fun onSuccess() {

    }

    override fun onCancel() {

    }

    override fun onRetry() {

    }

    /* Button Click Event */
    inner class ViewClickHandler {
        fun onEditProfile() {
            // Without a connection only the internet dialog appears and no permission request
            // starts.
            if (Utils.isInternetConnected(mContext)) {
                checkPermission(mContext!!)
            } else {
                openInternetDialog(mContext, this@EditProfileViewmodel)
            }
        }

        fun onViewProfile() {
            if (Utils.isInternetConnected(mContext)) {
                // The resolved image URL reaches FullCardPreviewActivity under the "Image" extra
                // key.
                var intent = Intent(mContext!!, FullCardPreviewActivity::class.java)
                intent.putExtra(
                    "Image", getImageUrl(editUserData.userImage!!)
                )
                mContext!!.startActivity(intent)
            } else {
                openInternetDialog(mContext, this@EditProfileViewmodel)
            }
        }

        fun onBack() {
            (mContext as Activity).finish()
        }

        fun onSave() {
            if (Utils.isInternetConnected(mContext)) {
                call_update_profile()
            } else {
                openInternetDialog(mContext, this@EditProfileViewmodel)
            }

        }
    }

    /**
     * All three permissions are requested together; the chooser opens only when every one is
     * granted, otherwise the explanatory dialog appears.
     */
    fun checkPermission(mContext: Context) {
        Dexter.withActivity(mContext as Activity?)
            .withPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    Debug.e(
                        "onPermissionsChecked",
                        "" + report.areAllPermissionsGranted()
                    )
                    Debug.e(
                        "onPermissionsChecked",
                        "" + report.isAnyPermissionPermanentlyDenied()
                    )
                    if (report.areAllPermissionsGranted()) {
                        showPictureChooser(mContext)
                    } else {
                        showAlertDialog(mContext)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>,
                    token: PermissionToken
                ) {
                    Debug.e("onPermissionRationale", "" + permissions.size)
                    // The request continues at once, so the system prompt appears without a
                    // separate rationale screen.
                    token.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * OK only dismisses; the negative button opens this app's system settings page so the user can
     * grant permissions by hand.
     */
    fun showAlertDialog(mContext: Context) {
        AlertDialog.Builder(mContext, R.style.MyAlertDialogStyle)
            .setTitle("Important")
            .setMessage(mContext.resources.getString(R.string.permission_msg))
            .setPositiveButton(android.R.string.ok, OnOkClickListener)
            .setNegativeButton(
                mContext.resources.getString(R.string.permission_setting),
                OnSettingClickListener(mContext)
            )
            .show()
    }




    /**
     * Reuses the spinner layout as a two-row menu with its search box hidden. Row position 0
     * starts the gallery and 1 the camera, matching the order of the adds below, so reordering
     * them swaps the actions.
     */
    fun showPictureChooser(mContext: Context) {
        val dialog = Dialog(mContext)
        val window = dialog.window!!
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.spinner)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        var alertHeader = window.findViewById<TextView>(R.id.dialogtitle)
        alertHeader.setTypeface(Utils.getBold(mContext))
        alertHeader.setText(mContext.getString(R.string.choose))
        val adapter = SpinnerAdapter(mContext)
        val search = window.findViewById<EditText>(R.id.editSearch)
        search.visibility = View.GONE
        val lv = window.findViewById<ListView>(R.id.lvSpinner)
        lv.adapter = adapter
        adapter.setFilterable(false)
        adapter.add(Spinner("1", mContext.getString(R.string.choose_gallery)))
        adapter.add(Spinner("2", mContext.getString(R.string.choose_camera)))
        lv.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                adapterView: AdapterView<*>,
                view: View,
                pos: Int,
                id: Long
            ) {
                // The menu closes before any activity launches, so it is not left behind on
                // return.
                dialog.dismiss()
                if (pos == 0) {
                    // GET_CONTENT with CATEGORY_OPENABLE asks for an image that can be opened as a
                    // stream; if no app handles it, the launch throws and the toast appears
                    // instead.
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.type = "image/*"
                    intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    try {
                        (mContext as Activity).startActivityForResult(
                            Intent.createChooser(intent, "Select"),
                            REQ_PICK_IMAGE
                        )
                    } catch (e: Exception) {
                        showToast(mContext.getString(R.string.err_file_manager))
                    }
                } else if (pos == 1) {
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    intent.flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
                    intent.putExtra(MediaStore.EXTRA_FINISH_ON_COMPLETION, true)
                    try {
                        // The output file is created before launching the camera and kept in
                        // imageFile, because the camera writes to it and onActivityResult reads it
                        // back later.
                        imageFile = File(Utils.getOutPutMediaFile(mContext)?.absolutePath!!)
                        intent.putExtra(
                            MediaStore.EXTRA_OUTPUT,
                            Utils.getUriForShare(mContext, imageFile!!)
                        )
                    } catch (e: Exception) {
                        // After a failure here the camera still starts without EXTRA_OUTPUT and
                        // imageFile keeps its previous value; onActivityResult then falls back to
                        // the URI the camera returns.
                        e.printStackTrace()
                    }
                    try {
                        (mContext as Activity).startActivityForResult(
                            Intent.createChooser(intent, "Select"),
                            REQ_CAPTURE_IMAGE
                        )
                    } catch (e: Exception) {
                        showToast(mContext.getString(R.string.err_file_manager))
                    }
                }
            }
        }
        dialog.show()
    }

    /**
     * The hosting activity must call this with its own results. Camera and gallery results lead to
     * startCropActivity, and the crop result stores and shows the image. Exceptions anywhere are
     * logged and swallowed, so a failed step leaves the avatar and updateDataModel unchanged.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (requestCode == REQ_CAPTURE_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // When the prepared file is null or was never written, the path is
                        // resolved from the data URI instead.
                        if (imageFile == null || !imageFile!!.exists()) {
                            val imageUri = data!!.data
                            Debug.e("IF::::::: " + imageUri!!.path)
                            imageFile =
                                File(UriHelper.getPath(mContext, imageUri!!)!!)
                        }
                        // Cropping starts only for a file that really exists; otherwise the
                        // capture is silently ignored.
                        if (imageFile != null && imageFile!!.exists()) {
                            val photoUri = Uri.fromFile(imageFile)
                            startCropActivity(photoUri, mContext!!)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == REQ_PICK_IMAGE) {
                if (resultCode == Activity.RESULT_OK) {
                    val imageUri = data!!.data
                    // imageFile is overwritten with the picked file's path, or null when it has none;
                    // the crop is started from the original content URI, not from that path.
                    imageFile =
                        UriHelper.getPath(mContext, imageUri!!)?.let { File(it) }
                    startCropActivity(imageUri!!, mContext!!)
                }
            } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                // The crop result is read before checking the result code so both the success and
                // error branches have it.
                val result = CropImage.getActivityResult(data)
                if (resultCode == Activity.RESULT_OK) {
                    val resultUri = result.getUri()
                    var croppedFile: File? = null
                    croppedFile =
                        File(UriHelper.getPath(mContext, resultUri)!!)
                    // compressImage runs twice on the same crop: the first file goes into
                    // updateDataModel, and the second call's file is what the avatar displays.
                    updateDataModel.user_image =
                        Utils.compressImage(croppedFile, mContext!!)
                    Glide.with(mContext)
                        .applyDefaultRequestOptions(
                            RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        )

                        .load(Uri.fromFile(Utils.compressImage(croppedFile, mContext)))
                        .apply(
                            RequestOptions()
                                .placeholder(R.drawable.ic_user_default)
                                .fallback(R.drawable.ic_user_default)
                                .error(R.drawable.ic_user_default)
                                .circleCrop()
                        )
                        .into(binding.imgProfile)

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    val error = result.getError()
                }
            }
        } catch (e: Exception) {
            Debug.e("Erorr:: " + e.toString())
            e.printStackTrace()
        }
    }


    /**
     * Free-form crop with guides off, rotation allowed and no fixed ratio; the library reports
     * back to the activity with CROP_IMAGE_ACTIVITY_REQUEST_CODE, which onActivityResult handles.
     */
    fun startCropActivity(sourceUri: Uri, mContext: Context) {
        CropImage.activity(sourceUri)
            .setGuidelines(CropImageView.Guidelines.OFF)
            .setAllowRotation(true)
            .setFixAspectRatio(false)
            .start(mContext as Activity)
        Debug.e("Start :: " + sourceUri)
    }

    /**
     * It holds no state, so one object serves every alert.
     */
    object OnOkClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
        }
    }

    /**
     * The stored context must be an Activity, because onClick casts it to start the settings
     * screen.
     */
    class OnSettingClickListener : DialogInterface.OnClickListener {

        private var mContext: Context? = null

        constructor(mContext: Context?) : super() {
            this.mContext = mContext
        }

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog!!.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A "package" URI holding this app's package name makes the settings screen open on
            // this app's own details page.
            val uri =
                Uri.fromParts("package", mContext!!.packageName, null)
            intent.data = uri
            (mContext as Activity).startActivity(intent)
        }

    }

    /* ***** api calling ***** **/
    fun call_update_profile() {
        // The progress dialog appears first; the work then goes through isInternetAvailable with
        // an UpdateProfileCallback built from this viewmodel.
        showDialog(mContext)
        isInternetAvailable(mContext!!, UpdateProfileCallback(this))
    }

    fun onResume() {
        // Reloads the user only when a non-zero "KeyUserId" is stored, passing it as a string with
        // profileDataModel and db, so setBinder must run before the first onResume.
        if (Utils.getPref(mContext, "KeyUserId", 0) != 0) {
            getUserFound(
                mContext!!, profileDataModel, Utils.getPref(
                    mContext, "KeyUserId", 0
                ).toString(), db
            )
        }
    }

}
