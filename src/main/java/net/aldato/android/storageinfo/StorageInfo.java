/*
 * Shows total and free space for the device's data partition and, when mounted, for external
 * storage, in four labels of the main layout. The labels are looked up once in onCreate and filled
 * by refresh, which runs on every onStart and again from the Refresh menu item. The options menu
 * also opens the system's app-management settings and the About screen.
 */
package net.aldato.android.storageinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

public class StorageInfo extends Activity {
	/**
	 * Filled only by refresh; null until onCreate has run, which the activity lifecycle places
	 * before onStart.
	 */
	private TextView lbl_internal_total, lbl_internal_free, lbl_external_total, lbl_external_free;
	
	//Menu
	public static final int MENU_REFRESH = Menu.FIRST;
	/**
	 * Offsets from Menu.FIRST keep the three item IDs distinct so onOptionsItemSelected can switch
	 * on them.
	 */
	public static final int MENU_MANAGE_APPS = Menu.FIRST + 1;
	public static final int MENU_ABOUT = Menu.FIRST + 2;

	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        lbl_internal_free = findViewById(R.id.lbl_internal_free);
        lbl_internal_total = findViewById(R.id.lbl_internal_total);
        lbl_external_free = findViewById(R.id.lbl_external_free);
        lbl_external_total = findViewById(R.id.lbl_external_total);
    }
    
    private void refresh() {
    	//Internal Memory
    	File path = Environment.getDataDirectory();
    	// StatFs reports sizes in filesystem blocks, so each byte count is a block count times the
    	// block size.
    	StatFs stat = new StatFs(path.getPath());
    	long blockSize = stat.getBlockSize();
    	long availableBlocks = stat.getAvailableBlocks();
    	long totalBlocks = stat.getBlockCount();
    	
    	// The product is taken in long arithmetic, e.g. 1000 available blocks of 4096 bytes give
    	// 4,096,000 bytes, which formatFileSize renders as a readable size string.
    	String internal_free = Formatter.formatFileSize(this, availableBlocks * blockSize);
    	String internal_total = Formatter.formatFileSize(this, totalBlocks * blockSize);
    	
    	lbl_internal_total.setText("Total: " + internal_total);
    	lbl_internal_free.setText("Free: " + internal_free);
    	
    	//External Memory
    	String state = Environment.getExternalStorageState();
    	// Read-only media still report their sizes, so both mounted states are measured; any other
    	// state, such as removed or unmounted, gets the message instead.
    	if ( Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state) ) {
    		path = Environment.getExternalStorageDirectory();
    		stat = new StatFs(path.getPath());
    		blockSize = stat.getBlockSize();
	    	availableBlocks = stat.getAvailableBlocks();
	    	totalBlocks = stat.getBlockCount();
    		
    		String external_free = Formatter.formatFileSize(this, availableBlocks * blockSize);
        	String external_total = Formatter.formatFileSize(this, totalBlocks * blockSize);
        	
        	lbl_external_total.setText("Total: " + external_total);
        	lbl_external_free.setText("Free: " + external_free);
    	}
    	else {
    		lbl_external_total.setText("Unable to read external storage");
    		// Clearing the free label keeps an earlier reading from lingering after the card is
    		// removed.
    		lbl_external_free.setText("");
    	}
    }
    
    @Override
    public void onStart() {
    	super.onStart();
    	// Running here rather than in onCreate updates the figures each time the activity becomes
    	// visible again.
    	refresh();
    }
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	// Items appear in the order they are added, not in the order of their IDs.
    	menu.add(Menu.NONE, MENU_MANAGE_APPS, Menu.NONE, "Manage Applications");
    	menu.add(Menu.NONE, MENU_REFRESH, Menu.NONE, "Refresh");
    	menu.add(Menu.NONE, MENU_ABOUT, Menu.NONE, "About");
    	return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
            boolean result = true;
            switch (item.getItemId()) 
            {
            case MENU_REFRESH :
            {
            	refresh();
            	Toast.makeText(this, "Info refreshed", Toast.LENGTH_SHORT).show();
                break;
            }
            case MENU_MANAGE_APPS :
            {
            	Toast.makeText(this, "Loading your apps. This may take a bit", Toast.LENGTH_LONG).show();            	
            	final Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                // Starts the settings screen in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            }
            case MENU_ABOUT :
            {
                Intent about = new Intent(this.getBaseContext(),
                                About.class);
                startActivity(about);
                break;
            }
            default:
                    // Returning false lets normal menu processing continue for item IDs this
                    // activity does not define.
                    result = false; 
                    
            }
            return result ; 
    }

}
