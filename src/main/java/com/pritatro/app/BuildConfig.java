package com.pritatro.app;

public final class BuildConfig {
}
