// Stand-in for LitePal's LitePalSupport: the base of ZhutiContent; nothing here stores anything.
package org.litepal.crud;

public class LitePalSupport {
}
