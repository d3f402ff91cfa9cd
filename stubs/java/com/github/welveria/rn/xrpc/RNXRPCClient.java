/* Stand-in for the maker's RN xrpc client (com.github.welveria.rn.xrpc), which no registry serves. The real client carries calls
   and events to the chat service over a websocket; this one is wired in-process to standin.chat.ChatServer, which answers the
   calls and raises the events. Each instance is one connection (one device); arguments and results cross as bridge values. */
package com.github.welveria.rn.xrpc;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.github.welveria.promise.Deferred;
import com.github.welveria.promise.Promise;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import standin.chat.ChatServer;

public class RNXRPCClient {
    private Bundle defaultContext = new Bundle();
    private final Map<String, Subject<Event, Event>> topics = new ConcurrentHashMap<>();
    private final Map<String, Subject<Request, Request>> handlers = new ConcurrentHashMap<>();
    private final ChatServer.Peer peer = new ChatServer.Peer() {
        @Override
        public void event(String topic, List<Object> args) {
            Subject<Event, Event> s = topics.get(topic);
            if (s != null) {
                // like the websocket, events come in after the answer of the call that raised them (and after its handlers)
                Event ev = new Event(topic, Arguments.fromJavaArgs(args.toArray()), Arguments.createMap());
                Handler main = new Handler(Looper.getMainLooper());
                main.post(() -> main.post(() -> s.onNext(ev)));
            }
        }

        @Override
        public boolean cook(List<Object> args, BiConsumer<List<Object>, Throwable> done) {
            Subject<Request, Request> s = handlers.get("xchat.handler.msg.cooking");
            if (s == null || !s.hasObservers()) {
                return false;
            }
            s.onNext(new Request(Arguments.fromJavaArgs(args.toArray()), new Answer(done)));
            return true;
        }
    };

    public void setDefaultContext(Bundle context) {
        defaultContext = context;
    }

    public Promise<Reply> call(String method, Object[] args, Bundle context) {
        Deferred<Reply> d = new Deferred<>();
        ChatServer.get().call(peer, method, wire(args), context(context), (result, error) -> {
            if (error != null) {
                d.reject(error);
            } else {
                d.resolve(new Reply(Arguments.fromJavaArgs(result.toArray())));
            }
        });
        return d.promise;
    }

    /** A one-way event: nothing comes back, a failure is only logged. */
    public void emit(String event, Object[] args, Bundle context) {
        ChatServer.get().call(peer, event, wire(args), context(context), (result, error) -> {
            if (error != null) {
                error.printStackTrace();
            }
        });
    }

    public Observable<Event> sub(String topic) {
        return topics.computeIfAbsent(topic, t -> PublishSubject.<Event>create().toSerialized()).asObservable();
    }

    public Observable<Request> register(String method) {
        return handlers.computeIfAbsent(method, t -> PublishSubject.<Request>create().toSerialized()).asObservable();
    }

    private static List<Object> wire(Object[] args) {
        return args == null ? new ArrayList<>() : Arguments.fromJavaArgs(args).toArrayList();
    }

    private Map<String, Object> context(Bundle extra) {
        Map<String, Object> m = new HashMap<>();
        for (Bundle b : new Bundle[]{defaultContext, extra}) {
            if (b != null) {
                for (String key : b.keySet()) {
                    m.put(key, b.get(key));
                }
            }
        }
        return m;
    }

    /** Hands a handler's answer back to the service: resolved with a bridge array, or rejected. */
    private static class Answer implements com.facebook.react.bridge.Promise {
        private final BiConsumer<List<Object>, Throwable> done;

        Answer(BiConsumer<List<Object>, Throwable> done) {
            this.done = done;
        }

        @Override
        public void resolve(Object value) {
            done.accept(value instanceof ReadableArray ? ((ReadableArray) value).toArrayList() : Collections.singletonList(value), null);
        }

        @Override
        public void reject(String code, String message) {
            reject(code, message, null, null);
        }

        @Override
        public void reject(String code, Throwable throwable) {
            reject(code, null, throwable, null);
        }

        @Override
        public void reject(String code, String message, Throwable throwable) {
            reject(code, message, throwable, null);
        }

        @Override
        public void reject(Throwable throwable) {
            reject(null, null, throwable, null);
        }

        @Override
        public void reject(String code) {
            reject(code, null, null, null);
        }

        @Override
        public void reject(String code, WritableMap userInfo) {
            reject(code, null, null, userInfo);
        }

        @Override
        public void reject(Throwable throwable, WritableMap userInfo) {
            reject(null, null, throwable, userInfo);
        }

        @Override
        public void reject(String code, Throwable throwable, WritableMap userInfo) {
            reject(code, null, throwable, userInfo);
        }

        @Override
        public void reject(String code, String message, WritableMap userInfo) {
            reject(code, message, null, userInfo);
        }

        @Override
        public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
            done.accept(null, throwable != null ? throwable : new RuntimeException(code + ": " + message));
        }
    }
}
