/*
 * Holds the drug sort response: a list of top-level categories and a list of recommended
 * sub-types, each item a plain bean with getters and setters. The getters return the stored lists
 * themselves, so a caller that changes a returned list changes this object.
 */
package com.GarsaFen.vc.ui.mainfragment.found;

import java.util.List;

public class MainFoundSortBean {
   private List<CategoryBean> category;
   private List<RecommendBean> recommend;

   public List<CategoryBean> getCategory() {
      return category;
   }

   public List<RecommendBean> getRecommend() {
      return recommend;
   }

   public void setCategory(List<CategoryBean> pCategory) {
      category = pCategory;
   }

   public void setRecommend(List<RecommendBean> pRecommend) {
      recommend = pRecommend;
   }

   public static class CategoryBean {
      private String bigTypeName;
      private String typeId;

      /**
       * CategoryBean has only this constructor, so it is always created with a name, and its
       * typeId stays null until setTypeId is called.
       */
      public CategoryBean(String pBigTypeName) {
         bigTypeName = pBigTypeName;
      }

      public String getBigTypeName() {
         return bigTypeName;
      }

      public String getTypeId() {
         return typeId;
      }

      public void setBigTypeName(String pBigTypeName) {
         bigTypeName = pBigTypeName;
      }

      public void setTypeId(String pTypeId) {
         typeId = pTypeId;
      }
   }

   /**
    * RecommendBean keeps Java's default constructor, so all three fields start out null.
    */
   public static class RecommendBean {
      private String smallTypeId;
      private String smallTypeImage;
      private String smallTypeName;

      public String getSmallTypeId() {
         return smallTypeId;
      }

      public String getSmallTypeImage() {
         return smallTypeImage;
      }

      public String getSmallTypeName() {
         return smallTypeName;
      }

      public void setSmallTypeId(String pSmallTypeId) {
         smallTypeId = pSmallTypeId;
      }

      public void setSmallTypeImage(String pSmallTypeImage) {
         smallTypeImage = pSmallTypeImage;
      }

      public void setSmallTypeName(String pSmallTypeName) {
         smallTypeName = pSmallTypeName;
      }
   }
}
