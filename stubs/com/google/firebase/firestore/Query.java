// Stands in for the Cloud Firestore client's Query (the client is not served by any registry here).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The documents of one collection that pass every filter, sorted by the orderBy fields, then by any inequality field
 * not ordered yet, then by document id. A document lacking a filtered or ordered field is left out; range filters
 * only match values of the same type; an equality filter on an array field matches only an equal array.
 */
public class Query {
    public enum Direction {
        ASCENDING, DESCENDING
    }

    private enum Operator {
        EQUAL, NOT_EQUAL, GREATER_THAN, LESS_THAN, IN, ARRAY_CONTAINS
    }

    private static final class Filter {
        final String field;
        final Operator operator;
        final Object value;

        Filter(String field, Operator operator, Object value) {
            this.field = field;
            this.operator = operator;
            this.value = value;
        }

        boolean matches(Object found) {
            if (found == Values.MISSING) {
                return false;
            }
            switch (operator) {
                case EQUAL:
                    return Values.equal(found, value);
                case NOT_EQUAL:
                    return found != null && !Values.equal(found, value);
                case GREATER_THAN:
                    return Values.sameType(found, value) && Values.compare(found, value) > 0;
                case LESS_THAN:
                    return Values.sameType(found, value) && Values.compare(found, value) < 0;
                case IN:
                    return ((List<?>) value).stream().anyMatch(item -> Values.equal(found, item));
                default:
                    return found instanceof List && ((List<?>) found).stream().anyMatch(item -> Values.equal(item, value));
            }
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    final FirebaseFirestore firestore;
    /** The collection's path. */
    final String path;
    private final List<Filter> filters;
    private final List<Order> orders;
    /** -1 for no limit. */
    private final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, Collections.emptyList(), Collections.emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, Operator.EQUAL, value);
    }

    public Query whereNotEqualTo(String field, Object value) {
        return where(field, Operator.NOT_EQUAL, value);
    }

    public Query whereGreaterThan(String field, Object value) {
        return where(field, Operator.GREATER_THAN, value);
    }

    public Query whereLessThan(String field, Object value) {
        return where(field, Operator.LESS_THAN, value);
    }

    /**
     * The segments are joined with dots and later split again as nested keys, so a segment that
     * itself holds a dot becomes several, unlike the real client, where FieldPath.of keeps each
     * segment whole.
     */
    public Query whereLessThan(FieldPath fieldPath, Object value) {
        return whereLessThan(fieldPath.toString(), value);
    }

    /**
     * An empty list is accepted here and matches no document, while the real client throws
     * IllegalArgumentException for an empty 'in' list.
     */
    public Query whereIn(String field, List<? extends Object> values) {
        return where(field, Operator.IN, values);
    }

    public Query whereArrayContains(String field, Object value) {
        return where(field, Operator.ARRAY_CONTAINS, value);
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        List<Order> more = new ArrayList<>(orders);
        more.add(new Order(field, direction == Direction.DESCENDING));
        return new Query(firestore, path, filters, more, limit);
    }

    /**
     * Any value is accepted: zero gives no results and a negative value means no limit, while the
     * real client throws IllegalArgumentException unless the limit is positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = run();
        return FirebaseFirestore.completed(new QuerySnapshot(documents, changes(null, documents)));
    }

    /** Gets the results now and again after every write that changes them. */
    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.watch(new FirebaseFirestore.Watch(firestore) {
            private List<QueryDocumentSnapshot> last;

            @Override
            void refresh() {
                List<QueryDocumentSnapshot> documents = run();
                List<DocumentChange> changes = changes(last, documents);
                if (last != null && changes.isEmpty()) {
                    return;
                }
                last = documents;
                QuerySnapshot snapshot = new QuerySnapshot(documents, changes);
                deliver(() -> listener.onEvent(snapshot, null));
            }
        });
    }

    private Query where(String field, Operator operator, Object value) {
        List<Filter> more = new ArrayList<>(filters);
        more.add(new Filter(field, operator, BeanMapper.serialize(value)));
        return new Query(firestore, path, more, orders, limit);
    }

    private List<QueryDocumentSnapshot> run() {
        List<Order> ordering = new ArrayList<>(orders);
        boolean descending = !orders.isEmpty() && orders.get(orders.size() - 1).descending;
        for (Filter filter : filters) {
            boolean inequality = filter.operator == Operator.NOT_EQUAL || filter.operator == Operator.GREATER_THAN
                    || filter.operator == Operator.LESS_THAN;
            if (inequality && ordering.stream().noneMatch(order -> order.field.equals(filter.field))) {
                ordering.add(new Order(filter.field, descending));
            }
        }
        List<QueryDocumentSnapshot> result = new ArrayList<>();
        for (QueryDocumentSnapshot document : firestore.children(path)) {
            if (filters.stream().allMatch(filter -> filter.matches(Values.get(document.data, filter.field)))
                    && ordering.stream().allMatch(order -> Values.get(document.data, order.field) != Values.MISSING)) {
                result.add(document);
            }
        }
        result.sort((a, b) -> {
            for (Order order : ordering) {
                int c = Values.compare(Values.get(a.data, order.field), Values.get(b.data, order.field));
                if (c != 0) {
                    return order.descending ? -c : c;
                }
            }
            int c = a.getId().compareTo(b.getId());
            return descending ? -c : c;
        });
        return limit >= 0 && result.size() > limit ? new ArrayList<>(result.subList(0, (int) limit)) : result;
    }

    /** REMOVED for documents that left, then ADDED / MODIFIED in result order; all ADDED when there is no before. */
    private static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> after) {
        List<DocumentChange> changes = new ArrayList<>();
        Map<String, QueryDocumentSnapshot> previous = new HashMap<>();
        Set<String> present = new HashSet<>();
        for (QueryDocumentSnapshot document : after) {
            present.add(document.getId());
        }
        for (QueryDocumentSnapshot document : before == null ? Collections.<QueryDocumentSnapshot>emptyList() : before) {
            previous.put(document.getId(), document);
            if (!present.contains(document.getId())) {
                changes.add(new DocumentChange(DocumentChange.Type.REMOVED, document));
            }
        }
        for (QueryDocumentSnapshot document : after) {
            QueryDocumentSnapshot old = previous.get(document.getId());
            if (old == null) {
                changes.add(new DocumentChange(DocumentChange.Type.ADDED, document));
            } else if (!old.data.equals(document.data)) {
                changes.add(new DocumentChange(DocumentChange.Type.MODIFIED, document));
            }
        }
        return changes;
    }
}
