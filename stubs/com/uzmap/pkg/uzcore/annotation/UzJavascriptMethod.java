// Stand-in for the APICloud engine.
package com.uzmap.pkg.uzcore.annotation;

public @interface UzJavascriptMethod {
}
