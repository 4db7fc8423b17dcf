// Stand-in for the Facebook Audience Network SDK's Ad interface. There is no ad server here:
// it only marks the ad objects that listeners receive.
package com.facebook.ads;

public interface Ad {
}
