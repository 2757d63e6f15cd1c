// Stand-in for Play services' OAuth scope type (no scope is ever made here).
package com.google.android.gms.common.api;

public final class Scope {
}
