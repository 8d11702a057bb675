/*
 * Represents one selectable filter value with its type, name, optional count and string range,
 * plus UI state flags. Instances come from FilterObjectBuilder, which sets the fixed parts, and
 * are then changed through setters; copy rebuilds a new instance through the same builder.
 * Equality and hashing use the name alone, so filters that differ only in type or count collide in
 * sets and maps.
 */
package com.dornerel.mcommerce.android.model;

import java.io.Serializable;

public class FilterObject implements Serializable {

	private FilterType type;
	private Integer count;
	private boolean isSelected = false;
	private boolean isExpanded;
	private String name;
	private String rangeStart;
	private String rangeEnd;
	private boolean isVisible;
	/**
	 * Empty-string defaults mean these getters return "" rather than null until a setter stores
	 * something else.
	 */
	private String facetId = "";
	private String groupName = "";
	private String contentDescription = "";

	/**
	 * Rebuilds through the builder from name, type, selection, count and range, then sets
	 * visibility, expansion and facet id on the new instance; the strings and the Integer are
	 * shared references.
	 */
	public FilterObject copy() {
		FilterObject filterObject = new FilterObjectBuilder(name, type,
				isSelected).count(count).range(rangeStart, rangeEnd).build();
		filterObject.setVisible(isVisible);
		filterObject.setExpanded(isExpanded);
		filterObject.setFacetId(facetId);

		return filterObject;
	}

	/**
	 * Private so instances come only from FilterObjectBuilder.build; flags and ids not taken from
	 * the builder start at their field defaults.
	 */
	private FilterObject(FilterObjectBuilder filterObjectBuilder) {
		this.type = filterObjectBuilder.type;
		this.name = filterObjectBuilder.name;
		this.count = filterObjectBuilder.count;
		this.rangeStart = filterObjectBuilder.rangeStart;
		this.rangeEnd = filterObjectBuilder.rangeEnd;
		this.isSelected = filterObjectBuilder.isSelected;
	}

	/**
	 * This class is used for create a FilterObject.
	 * 
	 */
	public static class FilterObjectBuilder {

		private FilterType type;
		private String name;
		private boolean isSelected;
		/**
		 * These stay null unless count or range is called before build.
		 */
		private Integer count = null;
		private String rangeStart = null;
		private String rangeEnd = null;

		public FilterObjectBuilder(String name, FilterType type,
				boolean isSelected) {
			this.type = type;
			this.name = name;
			this.isSelected = isSelected;
		}

		public FilterObject build() {
			return new FilterObject(this);
		}

		public FilterObjectBuilder count(Integer count) {
			this.count = count;
			return this;
		}

		public FilterObjectBuilder range(String start, String end) {
			this.rangeStart = start;
			this.rangeEnd = end;
			return this;
		}

	}

	@Override
	public int hashCode() {
		// Folds in only the name, matching equals: a null name hashes to 31, any other to 31 plus
		// name.hashCode().
		final int prime = 31;
		int result = 1;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}

		if (obj == null) {
			return false;
		}

		// Exact class comparison, so a subclass instance never equals a FilterObject with the same
		// name.
		if (getClass() != obj.getClass()) {
			return false;
		}

		final FilterObject other = (FilterObject) obj;
		if (name == null) {
			if (other.name != null) {
				return false;
			}
		} else {
			if (!name.equals(other.name)) {
				return false;
			}
		}
		return true;
	}

	public Integer getCount() {
		return count;
	}

	public String getName() {
		return name;
	}

	public String getRangeEnd() {
		return rangeEnd;
	}

	public String getRangeStart() {
		return rangeStart;
	}

	public FilterType getType() {
		return type;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public boolean isExpanded() {
		return isExpanded;
	}

	public void setExpanded(boolean isExpanded) {
		this.isExpanded = isExpanded;
	}

	/**
	 * Takes a primitive that is boxed into the Integer field, so this setter can't clear the count
	 * back to null the way the builder's count(null) can.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public boolean isVisible() {
		return isVisible;
	}

	public void setVisible(boolean isVisible) {
		this.isVisible = isVisible;
	}

	public String getFacetId() {
		return facetId;
	}

	public void setFacetId(String facetId) {
		this.facetId = facetId;
	}

	public void setType(FilterType type) {
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRangeStart(String rangeStart) {
		this.rangeStart = rangeStart;
	}

	public void setRangeEnd(String rangeEnd) {
		this.rangeEnd = rangeEnd;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getContentDescription() {
		return contentDescription;
	}

	public void setContentDescription(String contentDescription) {
		this.contentDescription = contentDescription;
	}
}
