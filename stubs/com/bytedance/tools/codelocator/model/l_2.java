// Stand-in for ByteDance CodeLocator (not the real tool): a record the tool collects about the app
// (obfuscated name kept); the stand-in collects nothing and only carries its entries.
package com.bytedance.tools.codelocator.model;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    private final List<Object> entries = new ArrayList<>();

    public List<Object> getEntries() { return entries; }
}
