/*
 * Entry screen that checks storage permissions and, when tapped, opens VideoHome only if
 * permission is held and the current day is before a fixed cutoff. onCreate requests any missing
 * permissions through checkPermission, which clears permmiss until onRequestPermissionsResult
 * reports a grant. The tap handler reads permmiss and either launches VideoHome, shows an update
 * message or shows a permission message.
 */
package com.main.video;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Splsessreen extends AppCompatActivity {
    private static final int PERMISSION_REQUEST_CODE = 1;
    private GridView grid;
    private RelativeLayout tap;
    private int STORAGE_PERMISSION_CODE = 23;
    /**
     * Starts true so that devices below Marshmallow, where permissions are granted at install
     * time, can go on without any runtime check.
     */
    boolean permmiss = true;

    String[] permissions = new String[]{
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splse);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkPermission()) {
                permmiss = false;
                Toast.makeText(getApplicationContext(), "You need this permission to run this application", Toast.LENGTH_LONG).show();
            }
        }

// RElative layout tap to check exp. date


        tap = findViewById(R.id.tap);
        tap.setOnClickListener(new View.OnClickListener() {
            // The android.icu date classes used here need API 24, hence this annotation on the
            // handler.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onClick(View view) {
                if (permmiss) {
                    try {
                        // Formatting today and parsing it back drops the time of day, so the
                        // comparison is by calendar day; on the cutoff day itself before() is
                        // false and the update toast shows.
                        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                        String formattedDate = df.format(new Date());
                        Date finaltesting = df.parse(formattedDate);
                        Date finaltestings = df.parse("2021/12/10");

                        if (finaltesting.before(finaltestings)) {
                            Intent intent = new Intent(Splsessreen.this, VideoHome.class);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(), "Update this app", Toast.LENGTH_LONG).show();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "You have no permission for read storage",
                            Toast.LENGTH_LONG).show();
                }
            }
        });


    }

//this is method give permision



    private boolean checkPermission() {
        // Collects only the permissions not yet granted, requests them with code 100 and returns
        // false; when none is missing it returns true without making a request.
        final List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p : this.permissions) {
            int result = ContextCompat.checkSelfPermission(this, p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 100);
            return false;
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == 100) {
            // Only the first result is read, and it belongs to the first permission that was
            // missing, so granting that one alone sets permmiss; a denial leaves it false.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permmiss = true;
            }
        }
    }
}
