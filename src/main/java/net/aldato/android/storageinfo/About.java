/*
 * Screen with two buttons that each hand an address to any app that handles a view intent. One
 * address is the website kept as a string resource, and the other is this package's store page.
 */
package net.aldato.android.storageinfo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class About extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_layout);
        
        findViewById(R.id.about_btn_website).setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		open(getString(R.string.about_tv_website));
        	}
        });
        findViewById(R.id.about_btn_market).setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		// The store link is built from the running package name, so it follows the
        		// application id.
        		open("market://details?id=" + getPackageName());
        	}
        });
    }
    
    private void open(String address) {
    	startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }
}
