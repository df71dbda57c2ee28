package ui;

// The settings screen as RunnableTask's cache-size job sees it.
public interface SettingsPage {

    void setCacheSize(String size);
}
