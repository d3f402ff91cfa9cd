/*
 * Holds per-user profile lookup state: an LruCache of UserInfo (2000 entries by default), an xrpc
 * client set later through setXRPC, and an update interval. The deliverUserReqsWorker batches
 * pending UserDeferred requests kept per URI in uriUserReqs. Each run sleeps accMillis, then hands
 * every non-empty list to deliverUserReqs. deliverUserReqs copies the user IDs out and clears the
 * list in place, so the map keeps the key with an empty list. The shared defaultUserInfo and
 * notFoundUserInfo instances are static, so every UserInfos sees the same two objects.
 */
package com.telbenix.userinfo;

import android.util.LruCache;

import com.github.welveria.promise.Deferred;
import com.github.welveria.promise.Promise;
import com.github.welveria.promise.utils.SingletonWorker;
import com.github.welveria.rn.xrpc.RNXRPCClient;
import com.telbenix.userinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class UserInfos {
    private RNXRPCClient xrpc;
    /**
     * Defaults to 60,000 ms; setUpdateInterval replaces it.
     */
    private long UPDATE_INTERVAL = 60 * 1000; // 1 min

    private ConcurrentMap<String, BlockingDeque<Deferred<UserInfo>>> fetchRequests = new ConcurrentHashMap<>();
    private ConcurrentMap<String, BlockingDeque<Deferred<UserInfo>>> updateRequests = new ConcurrentHashMap<>();

    private int maxStatCount = 100;
    private long maxStatInterval = 10 * 1000;
    private Lock statLock = new ReentrantLock();
    private long statTs = System.currentTimeMillis();
    private int statCount = 0;
    private Map<String, Integer> userStat = new HashMap<>();
    private long accMillis = 40; // 40 ms
    private Map<String, List<UserDeferred>> uriUserReqs = new HashMap<>();
    private SingletonWorker deliverUserReqsWorker = new SingletonWorker(new SingletonWorker.Work() {
        @Override
        public Promise run() {
            try {
                // Requests added to uriUserReqs during this 40 ms wait are handled in the same
                // pass; an interrupt is only printed and the pass continues.
                Thread.sleep(accMillis);
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }

            for (Map.Entry<String, List<UserDeferred>> entry : uriUserReqs.entrySet()) {
                final String uri = entry.getKey();
                final List<UserDeferred> userReqs = entry.getValue();

                // Empty lists are skipped, but their keys stay in the map.
                if (userReqs.size() > 0) {
                    deliverUserReqs(uri, userReqs);
                }
            }
            return Promise.resolve((Object) null);
        }


    });

    private void deliverUserReqs(final String uri, final List<UserDeferred> userReqs) {
        final List<UserDeferred> uds = new LinkedList<>();
        final List<String> users = new ArrayList<>();
        // 累积所有用户ID
        for (UserDeferred userReq : userReqs) {
            users.add(userReq.user);
            uds.add(userReq);
        }

        // Clearing the caller's list in place keeps the next worker pass from delivering the same
        // requests again; users and uds hold the copied entries.
        userReqs.clear();
    }

    private class UserDeferred {
        public String user;
    }

    private LruCache<String, UserInfo> cache;

    public static final UserInfo defaultUserInfo = new UserInfo();
    /**
     * The same as defaultUserInfo except for the name set in the static block below.
     */
    public static final UserInfo notFoundUserInfo = new UserInfo();

    static {
        notFoundUserInfo.name = "未知";
    }

    /**
     * LruCache counts each entry as size 1 unless sizeOf is overridden, so maxSize is the number
     * of cached users.
     */
    public UserInfos(int maxSize) {
        cache = new LruCache<>(maxSize);
    }

    public UserInfos() {
        this(2000);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public UserInfos setUpdateInterval(long interval) {
        this.UPDATE_INTERVAL = interval;
        return this;
    }

    public void setXRPC(RNXRPCClient xrpc) {
        this.xrpc = xrpc;
    }
}
