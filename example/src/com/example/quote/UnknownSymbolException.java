/*
 * A checked exception that getPrice throws, naming the symbol it refused.
 */
package com.example.quote;

public class UnknownSymbolException extends Exception {

    public UnknownSymbolException(String symbol) {
        super("unknown symbol: " + symbol);
    }
}
