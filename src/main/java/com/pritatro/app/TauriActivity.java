package com.pritatro.app;

/** The activity the app's MainActivity extends; the web view and its glue come from WryActivity. */
public abstract class TauriActivity extends WryActivity {
}
