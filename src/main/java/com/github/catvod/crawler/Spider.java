/*
 * A base spider whose destroy does nothing; subclasses override it.
 */
package com.github.catvod.crawler;

public class Spider {

    // A plain spider holds nothing; spiders with an engine free it here.
    public void destroy() {
    }
}
