package com.renmeno.ws.wsm.databinding;

import javax.xml.rpc.holders.Holder;

/**
 * Holds one value of type T for an OUT or INOUT parameter.
 */
public class GenericHolder<T> implements Holder {

    public T value;
}
