/*
 * Holds one step's display name and three state flags that SignGeoAdapter reads to choose its
 * animation; every flag starts false. The flags are independent, and because the adapter checks
 * finished, then loading, then current, more than one of them can affect the same row.
 */
package com.mivano.p7i.home.timelinedialog;

public class SignGeoItem {
    private String name;
    private boolean finished = false;
    private boolean loading = false;
    private boolean current = false;

    public SignGeoItem(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setName(String name) {
        this.name = name;
    }
}
