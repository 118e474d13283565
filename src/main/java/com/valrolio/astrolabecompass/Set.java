/*
 * Settings screen that shows the installed version and hands taps to listeners. The version text
 * gets a d3_2 with code 5, and the web, mail, ads and tube layouts get a SetTouchListener with
 * codes 0 to 3. Each listener receives this activity, and its fields, such as tubeUrl read from a
 * string resource, are set before the listeners are attached.
 */
package com.valrolio.astrolabecompass;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.d3_2;

import app.ads.SetTouchListener;

public class Set extends Activity {

    public final String packageName = "com.example.astrolabecompasspro";
    public TextView versionText;
    public RelativeLayout adsLayout;
    public RelativeLayout mailLayout;
    public RelativeLayout webLayout;
    public RelativeLayout tubeLayout;

    public String versionName;
    public int versionCode;
    public Set activity;
    public String tubeUrl;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set);
        activity = this;
        tubeUrl = getString(R.string.stubi);

        this.webLayout = (RelativeLayout) findViewById(R.id.layweb);
        this.tubeLayout = (RelativeLayout) findViewById(R.id.laytube);
        this.adsLayout = (RelativeLayout) findViewById(R.id.layads);
        this.mailLayout = (RelativeLayout) findViewById(R.id.laymail);
        this.versionText = (TextView) findViewById(R.id.txtvers);

        try {
            // The version is read from the running package. If the lookup fails, the stack trace
            // is printed and versionText keeps whatever the layout set, with versionName null and
            // versionCode 0.
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
            this.versionText.setText("V " + versionName);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        this.versionText.setOnClickListener(new d3_2(5,this));

        this.webLayout.setOnTouchListener(new SetTouchListener(0,this));
        this.mailLayout.setOnTouchListener(new SetTouchListener(1,this));
        this.adsLayout.setOnTouchListener(new SetTouchListener(2,this));
        this.tubeLayout.setOnTouchListener(new SetTouchListener(3,this));
    }

    
}
