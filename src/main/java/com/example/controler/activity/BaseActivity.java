package com.example.controler.activity;

/**
 * Base of the screens that need nothing beyond what ToolBarActivity gives: the wrapped layout,
 * the bound views, the toolbar and the navigation helpers.
 */
public abstract class BaseActivity extends ToolBarActivity {
}
