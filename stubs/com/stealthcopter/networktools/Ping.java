// Small replacement for a network tools library that no registry here serves: one reachability
// check of an address, timed.
package com.stealthcopter.networktools;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class Ping {
    private final String address;
    private int timeOutMillis = 1000;

    private Ping(String address) {
        this.address = address;
    }

    public static Ping onAddress(String address) {
        return new Ping(address);
    }

    public Ping setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    /** Throws UnknownHostException when the address does not resolve. */
    public PingResult doPing() throws UnknownHostException {
        InetAddress inet = InetAddress.getByName(address);
        long start = System.nanoTime();
        try {
            // The answer isReachable gives is dropped, so the result says nothing of reachability,
            // unlike the library's PingResult, which has isReachable().
            inet.isReachable(timeOutMillis);
        } catch (IOException e) {
            // unreachable: the time taken is what the check took
        }
        return new PingResult((System.nanoTime() - start) / 1e6f);
    }

    public static class PingResult {
        private final float timeTaken;

        PingResult(float timeTaken) {
            this.timeTaken = timeTaken;
        }

        /** Milliseconds. */
        public float getTimeTaken() {
            return timeTaken;
        }
    }
}
