package com.evdebex.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.exifinterface.media.ExifInterface;

import com.evdebex.R;
import com.evdebex.activities.EnterPasscodeActivity;
import com.evdebex.callbacks.OnPermissionGrantChecking;
import com.evdebex.retrofit.requestModel.CommonRequestModel;
import com.evdebex.retrofit.responseModel.CommonResponseModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import retrofit2.Response;

// CM means Common Methods: helpers shared by every screen. All members are static.
public class CM {

    private static final String PREF_NAME = "evdebex";

    /**
     * Delivers the picked date as dd/MM/yyyy together with the tag given to selectDate.
     */
    public interface OnDateSelected {
        void onDateSelected(String date, String tag);
    }

    /**
     * Reads a preference. The type of the default picks the type read (Integer, String or
     * Boolean), and a missing key gives the default back.
     */
    public static Object getSp(Context context, String key, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof String) {
            return sp.getString(key, (String) defValue);
        }
        return defValue;
    }

    /**
     * Writes a preference by the value's type. A null value removes the key, so later reads get
     * their default.
     */
    public static void setSp(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public static void showMessageOK(Context context, String title, String message, DialogInterface.OnClickListener okListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(R.string.common_ok, okListener);
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.create().show();
    }

    public static void showMessageOKCancel(Context context, String message, String okText, String cancelText,
                                           DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        showMessageOKCancel(context, message, okText, cancelText, okListener, cancelListener, true);
    }

    public static void showMessageOKCancel(Context context, String message, String okText, String cancelText,
                                           DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener,
                                           boolean cancelable) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(okText, okListener)
                .setNegativeButton(cancelText, cancelListener)
                .setCancelable(cancelable)
                .create().show();
    }

    /**
     * The body of a successful response, or else the error body parsed into cls (null when there
     * is none or it is not JSON). The error body is read from a copy of its buffer, so a later
     * reader of the same response, such as isErrorInWebResponse, still finds it.
     */
    public static <T> T getResponse(Response<?> response, Class<T> cls) {
        if (response.isSuccessful()) {
            return cls.cast(response.body());
        }
        ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            BufferedSource source = errorBody.source();
            source.request(Long.MAX_VALUE);
            return new Gson().fromJson(source.getBuffer().clone().readUtf8(), cls);
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * True when the call failed, the body is missing or its StatusCode is not 200. The server's
     * message (or the network error text when there is none) is then shown here, so callers only
     * have to return.
     */
    public static boolean isErrorInWebResponse(Context context, Response<CommonResponseModel> response) {
        CommonResponseModel model = getResponse(response, CommonResponseModel.class);
        if (response.isSuccessful() && model != null && model.getStatusCode() == CV.WS_STATUSCODE_SUCCESS) {
            return false;
        }
        String message = model != null && !TextUtils.isEmpty(model.getMessage()) ? model.getMessage()
                : context.getString(R.string.msg_network_error);
        showMessageOK(context, "", message, null);
        return true;
    }

    /**
     * Network failures (timeouts, unknown host, refused connection and other I/O errors).
     */
    public static boolean isKnownException(Throwable t) {
        return t instanceof IOException;
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static void startActivity(Activity from, Class<?> target) {
        from.startActivity(new Intent(from, target));
    }

    public static void startActivity(Intent intent, Activity from) {
        from.startActivity(intent);
    }

    public static void startActivity(Intent intent, int requestCode, Activity from) {
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns CV.Valid when the field holds text; otherwise sets "Please enter <label>" as the
     * field's error and returns that text.
     */
    public static String Validation(String fieldLabel, EditText field, Context context) {
        if (TextUtils.isEmpty(field.getText().toString().trim())) {
            String error = CV.PREFIX_PLEASE_ENTER + fieldLabel;
            field.setError(error);
            return error;
        }
        field.setError(null);
        return CV.Valid;
    }

    /**
     * 7 to 15 digits, optionally after a leading +.
     */
    public static boolean isMobileNumberValid(String number) {
        return number.matches("\\+?\\d{7,15}");
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static void applyMarshmallowPermission(Activity activity, String[] permissions, String[] permissionNames,
                                                  int requestCode, OnPermissionGrantChecking onPermissionGrantChecking) {
        if (requestMissingPermissions(activity, permissions, requestCode)) {
            onPermissionGrantChecking.onPermissionAlreadyGranted();
        }
    }

    public static void applyMarshmallowPermission(Activity activity, String[] permissions, String[] permissionNames,
                                                  int requestCode, Runnable onGranted) {
        if (requestMissingPermissions(activity, permissions, requestCode)) {
            onGranted.run();
        }
    }

    /**
     * Asks for the permissions not yet held and returns false, or returns true when all are held.
     * The answer comes to the activity's onRequestPermissionsResult with requestCode.
     */
    private static boolean requestMissingPermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        return false;
    }

    /**
     * Counts the refused permissions that can still be asked for again. 0 means every refused
     * one was refused for good, which only the app settings can undo.
     */
    public static int checkNeverAskAgainList(Activity activity, String[] permissions) {
        int count = 0;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                count++;
            }
        }
        return count;
    }

    public static void goToSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /**
     * Ends the login when the server no longer accepts it: clears what the passcode login stored,
     * shows the message and opens the passcode screen as a new task.
     */
    public static void logOutApp(Activity activity, String message) {
        SharedPreferences.Editor editor = activity.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(CV.SP_ISLOGIN).remove(CV.SP_USER_ID).remove(CV.SP_USER_NAME).remove(CV.SP_USER_TYPE)
                .remove(CV.SP_USER_TOKEN).remove(CV.SP_SELECTED_GATE).remove(CV.SP_SELECTED_GATE_NAME).apply();
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(activity, EnterPasscodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static void createAppFolder() {
        new File(CV.STR_APP_SDCARD_PATH).mkdirs();
    }

    /**
     * Decodes the photo at no more than screen size and writes it as a JPEG into the app folder.
     * Returns the new file's path, or the original path when the photo cannot be read or written.
     */
    public static String compressImage(Context context, String imagePath, ImageLoadingUtils utils) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        options.inSampleSize = utils.calculateInSampleSize(options);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
        if (bitmap == null) {
            return imagePath;
        }
        try {
            return writeJpeg(bitmap).getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return imagePath;
        }
    }

    public static String formatSize(long bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(1024, exp), "KMGTPE".charAt(exp - 1));
    }

    public static boolean isCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * Saves the bitmap as a JPEG in the app folder and returns its file Uri.
     */
    public static Uri bitmapToUriConverter(Context context, Bitmap bitmap) throws IOException {
        return Uri.fromFile(writeJpeg(bitmap));
    }

    private static File writeJpeg(Bitmap bitmap) throws IOException {
        createAppFolder();
        File file = new File(CV.STR_APP_SDCARD_PATH, "IMG_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Turns the bitmap upright by the EXIF orientation of the file behind the (file) Uri.
     */
    public static Bitmap rotateImageIfRequired(Bitmap bitmap, Uri uri) throws IOException {
        ExifInterface exif = new ExifInterface(uri.getPath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        int degrees;
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            degrees = 90;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            degrees = 180;
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            degrees = 270;
        } else {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * File path of a camera picture's media Uri, or the Uri's own path when the media store has
     * none.
     */
    public static String GetPath(Uri contentUri, Activity activity, Intent data) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
        String path = null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path != null ? path : contentUri.getPath();
    }

    /**
     * Body of GetVisitorDetailsAll for the signed-in user.
     */
    public static CommonRequestModel setVisitorListRequestModel(Context context, String vehicleTypeId, String visitorStatus,
                                                                String pageNo, String search, String type,
                                                                String fromDate, String toDate) {
        CommonRequestModel model = new CommonRequestModel();
        model.setUserId(String.valueOf(getSp(context, CV.SP_USER_ID, 0)));
        model.setVehicleTypeId(vehicleTypeId);
        model.setStatus(visitorStatus);
        model.setPageNo(pageNo);
        model.setSearch(search);
        model.setType(type);
        model.setFromDate(fromDate);
        model.setToDate(toDate);
        return model;
    }

    public static CommonRequestModel setVisitorDetailRequestModel(Context context, String mobileNo) {
        CommonRequestModel model = new CommonRequestModel();
        model.setUserId(String.valueOf(getSp(context, CV.SP_USER_ID, 0)));
        model.setMobileNo(mobileNo);
        return model;
    }

    /**
     * Opens a date picker on today and hands the picked date, as dd/MM/yyyy, and the tag to the
     * listener.
     */
    public static void selectDate(Context context, final String tag, final OnDateSelected listener) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                listener.onDateSelected(String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, month + 1, year), tag);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
