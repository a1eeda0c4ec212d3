// Stand-in for the ironSource ad SDK's error, handed to failure callbacks.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
}
