package com.mivano.p7i.widget.adapter;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a core.fragment.ListFragment with the inflater its state views (empty, loading)
 * are made with.
 */
public class StateAdapter {

    protected final LayoutInflater inflater;
    protected final RecyclerView recyclerView;

    public StateAdapter(LayoutInflater inflater, RecyclerView recyclerView) {
        this.inflater = inflater;
        this.recyclerView = recyclerView;
    }
}
