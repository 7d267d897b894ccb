/*
 * Read-only generic page: the class has no setters, so rows and hasNextPage are filled only by
 * reflection-based deserialization, and rows is null whenever none was supplied.
 */
package com.zenrotor.mall.model;

import java.util.List;

/**
 * One page of a list answer: the rows and whether another page follows.
 */
public class BQJListResponse<T> {

    private List<T> rows;
    private boolean hasNextPage;

    public List<T> getRows() {
        return rows;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
