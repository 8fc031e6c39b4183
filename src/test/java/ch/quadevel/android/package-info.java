/** The app is created when a test first needs it, after AppTestRunner has set up the host. */
@LazyApplication(LazyApplication.LazyLoad.ON)
package ch.quadevel.android;

import org.robolectric.annotation.experimental.LazyApplication;
