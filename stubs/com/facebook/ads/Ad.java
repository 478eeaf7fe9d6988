// Stand-in for the Facebook Audience Network ad SDK, which is not served here: only the members
// this app calls, so that its code runs. It loads and shows no real ads.
package com.facebook.ads;

public interface Ad {
}
