/*
 * Holds two keyword lists, searchRecord and searchFind; each entry is an id and title pair.
 */
package com.GarsaFen.vc.ui.search.entity;

import java.util.List;

public class SearchRecommondContentEntity {
    public List<SearchKeyWords> searchRecord;
    public List<SearchKeyWords> searchFind;

    public static class SearchKeyWords {
        public String id;
        public String title;
    }
}
