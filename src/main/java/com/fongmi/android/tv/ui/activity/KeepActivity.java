package com.fongmi.android.tv.ui.activity;

// The favourites screen, laid out as the history screen.
public class KeepActivity extends HistoryActivity {
}
