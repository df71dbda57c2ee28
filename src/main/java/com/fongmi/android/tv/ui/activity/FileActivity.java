/*
 * Shows a folder's entry names, sorted, in a list view. Reading depends on READ_EXTERNAL_STORAGE:
 * if it is already granted at creation, the CallbackDispatcher is told at once. Otherwise the
 * system is asked, and the answer reaches the same callback through onRequestPermissionsResult.
 * openFolder replaces the list with the names in dir.
 */
package com.fongmi.android.tv.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;

import app.callback.dispatch.CallbackDispatcher;
import permission.PermissionCallback;

// The file browser: it lists a folder once storage may be read.
public class FileActivity extends Activity {

    private final PermissionCallback callback = new CallbackDispatcher(this, 0);
    private ArrayAdapter<String> adapter;
    public File dir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setAdapter(adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1));
        setContentView(list);
        // Runtime permissions start at API 23; below that the install-time grant is enough, so the
        // callback is told yes straight away.
        if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) callback.onPermissionResult(true);
        else requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, which the system gives when the request is interrupted, counts as
        // denied.
        callback.onPermissionResult(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public void openFolder(File dir) {
        this.dir = dir;
        setTitle(dir.getPath());
        String[] names = dir.list();
        adapter.clear();
        // dir.list() gives null when dir is not a readable folder, and the list is then left
        // empty.
        if (names == null) return;
        Arrays.sort(names);
        adapter.addAll(names);
    }
}
