/*
 * Lazy pipeline over a collection or array: each intermediate call returns a new stream that
 * shares the source and wraps one more node around the previous stage, and a terminal call builds
 * the node chain and pushes source items through it. Nodes run in call order, so of(1, null,
 * 2).skipNull().map(x -> x * 10).takeAll() sends each item through the null check, then the
 * mapper, then the collector, giving [10, 20]. The terminal node's result field is what the call
 * returns.
 */
package com.talnetro.workapps.utils.stream;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 功能：简单的数据流。中间操作（skipNull/filter/map）只记录结点，终止操作（take/takeAll/count/
 * matchAny/compute）才把数据源逐个推过结点链；终止结点得到结果后即停止读取。
 */
public final class FakeStream<T> {
    /**
     * Typed loosely because map changes the element type while the source keeps yielding the
     * original items.
     */
    private final Supplier<?> mSource;
    private final Stage<T> mStage;

    public static <T> FakeStream<T> from(Collection<? extends T> data) {
        final Collection<? extends T> items = data == null ? Collections.<T>emptyList() : data;
        // The iterator is made once here, so the items can be read through only once; a later
        // terminal call on this stream or any stream derived from it finds nothing left.
        final Iterator<? extends T> it = items.iterator();
        // The starting stage returns the downstream node unchanged, so with no intermediate calls
        // the terminal node is the head of the chain.
        return new FakeStream<>(new Supplier<T>() {
            @Override
            public boolean hasNext() {
                return it.hasNext();
            }

            @Override
            public T next() {
                return it.next();
            }

            @Override
            public long size() {
                return items.size();
            }

            @Override
            public void close() {
            }
        }, down -> down);
    }

    @SafeVarargs
    public static <T> FakeStream<T> of(T... data) {
        return from(data == null ? Collections.<T>emptyList() : java.util.Arrays.asList(data));
    }

    private FakeStream(Supplier<?> source, Stage<T> stage) {
        mSource = source;
        mStage = stage;
    }

    public FakeStream<T> skipNull() {
        return filter(t -> t != null);
    }

    public FakeStream<T> filter(Func1<? super T, Boolean> predicate) {
        // The new node forwards only items the predicate accepts, and is handed to the earlier
        // stage's wrap so that earlier operations sit in front of it.
        return new FakeStream<>(mSource, down -> mStage.wrap(new Node<T, T>() {
            {
                next = down;
            }

            @Override
            void accept(T t) throws IOException {
                if (predicate.apply(t)) next.accept(t);
            }
        }));
    }

    public <R> FakeStream<R> map(Func1<? super T, ? extends R> mapper) {
        return new FakeStream<>(mSource, down -> mStage.wrap(new Node<T, R>() {
            {
                next = down;
            }

            @Override
            void accept(T t) throws IOException {
                next.accept(mapper.apply(t));
            }
        }));
    }

    /**
     * The first n items, or all when there are fewer.
     */
    public List<T> take(int n) {
        return evaluate(new Collect<>(n));
    }

    public List<T> takeAll() {
        return evaluate(new Collect<>(Integer.MAX_VALUE));
    }

    public int count() {
        return evaluate(new TerminalNode<T, Integer>() {
            int count;

            @Override
            void accept(T t) {
                count++;
            }

            @Override
            void end() {
                super.end();
                result = count;
            }
        });
    }

    public boolean matchAny(Func1<? super T, Boolean> predicate) {
        return evaluate(new TerminalNode<T, Boolean>() {
            @Override
            void accept(T t) throws IOException {
                // Result is never reset, so one match keeps it TRUE; end turns a still-null result
                // into FALSE.
                if (predicate.apply(t)) result = Boolean.TRUE;
            }

            @Override
            void end() {
                super.end();
                if (result == null) result = Boolean.FALSE;
            }
        });
    }

    /**
     * Folds the items from the left; null when there is none.
     */
    public T compute(Func2<? super T, ? super T, ? extends T> func) {
        return evaluate(new TerminalNode<T, T>() {
            T acc;
            boolean any;

            @Override
            void accept(T t) throws IOException {
                // The first item is kept as is and func runs from the second on: summing 1, 2, 3
                // gives 1, then 3, then 6.
                acc = any ? func.apply(acc, t) : t;
                any = true;
            }

            @Override
            void end() {
                super.end();
                result = acc;
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <R> R evaluate(TerminalNode<T, R> terminal) {
        // The head receives raw source items, whose type is not tracked after map, hence the
        // unchecked cast.
        Node<Object, ?> head = (Node<Object, ?>) mStage.wrap(terminal);
        try {
            head.begin(mSource.size());
            while (!head.shouldEnd() && mSource.hasNext()) {
                head.accept(mSource.next());
            }
            head.end();
        } catch (IOException e) {
            // Node IOExceptions are rethrown unchecked; the source is closed in finally either
            // way, and a failing close is ignored.
            throw new RuntimeException(e);
        } finally {
            try {
                mSource.close();
            } catch (IOException ignored) {
            }
        }
        return terminal.result;
    }

    private static final class Collect<T> extends TerminalNode<T, List<T>> {
        private final int limit;
        private List<T> items;

        Collect(int limit) {
            this.limit = limit;
        }

        @Override
        void begin(long size) {
            super.begin(size);
            items = new ArrayList<>(computeMinCapacity(size, Math.min(limit, 16)));
            // With a limit of zero or less the empty list is the result before any item arrives.
            if (limit <= 0) result = items;
        }

        @Override
        void accept(T t) {
            items.add(t);
            if (items.size() >= limit) result = items;
        }

        @Override
        void end() {
            super.end();
            result = items;
        }
    }

    /**
     * Puts the nodes of the intermediate operations in front of a downstream node.
     */
    private interface Stage<T> {
        Node<?, ?> wrap(Node<? super T, ?> down);
    }
}
